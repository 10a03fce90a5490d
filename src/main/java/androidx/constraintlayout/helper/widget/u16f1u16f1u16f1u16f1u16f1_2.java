package androidx.constraintlayout.helper.widget;

import com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4;
import com.dradeza.musicplayer.utils.DownloadHelper;

/**
 * The app's merged UI runnable over one captured object (not a constraintlayout class). Kind 10:
 * every selected song of a DownloadHelper has been handed to the downloader; the loading dialog and
 * the selection dialog close.
 */
public final class u16f1u16f1u16f1u16f1u16f1_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public u16f1u16f1u16f1u16f1u16f1_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadHelper helper = (DownloadHelper) owner;
        u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛱ();
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
    }
}
