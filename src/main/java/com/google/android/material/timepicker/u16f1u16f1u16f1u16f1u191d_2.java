package com.google.android.material.timepicker;

import android.view.View;

/**
 * The app's merged click listener over two captured objects (not a material class); the kind
 * picks what a click does.
 */
public final class u16f1u16f1u16f1u16f1u191d_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public u16f1u16f1u16f1u16f1u191d_2(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                break;
        }
    }
}
