package androidx.constraintlayout.core.state;

import android.view.View;

import com.dradeza.musicplayer.base.ItemListener;
import com.google.android.material.slider.LabelFormatter;

/**
 * The app's merged stateless listener (not a constraintlayout class): row clicks that open a
 * detail screen, the player slider's label and the lyric click; the kind picks which.
 */
public final class u16f1u16f1u16f1u16f1u16f2 implements ItemListener<Object>, LabelFormatter {
    public final int kind;

    public u16f1u16f1u16f1u16f1u16f2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        switch (kind) {
            default:
                return String.valueOf(value);
        }
    }
}
