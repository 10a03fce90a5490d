package androidx.navigation;

import android.view.View;

/**
 * The app's merged click listener over one captured object (not a navigation class); the kind
 * picks what a click does.
 */
public final class u16f1u16f1u16f1u16f1u16f2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public u16f1u16f1u16f1u16f1u16f2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                break;
        }
    }
}
