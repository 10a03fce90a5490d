package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import app.download.ActionMarker;

/**
 * The app's merged listener over one captured object (not a constraintlayout class); the kind
 * picks what it does.
 */
public final class u16f1u16f1u16f1u16f1u16f1_2 implements ViewUtils.OnApplyWindowInsetsListener, ActionMarker {
    public final int kind;
    public final Object ᛱᛱᛱᛱᛵ;

    public u16f1u16f1u16f1u16f1u16f1_2(int kind, Object captured) {
        this.kind = kind;
        this.ᛱᛱᛱᛱᛵ = captured;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        switch (kind) {
            default:
                return insets;
        }
    }
}
