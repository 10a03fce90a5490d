package androidx.constraintlayout.motion.widget;

/**
 * The app's merged UI task over an owner and its result (not a constraintlayout class); the kind
 * picks what it does.
 */
public final class u16f1u16f1u16f1u16f1u16f1_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object result;

    public u16f1u16f1u16f1u16f1u16f1_2(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
