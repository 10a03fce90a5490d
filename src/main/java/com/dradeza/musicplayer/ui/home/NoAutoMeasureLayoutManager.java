/*
 * A LinearLayoutManager, vertical by default, with auto-measure turned off, so RecyclerView
 * measures it through the layout manager's onMeasure rather than by laying out the children.
 */
package com.dradeza.musicplayer.ui.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoAutoMeasureLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean isAutoMeasureEnabled() {
        return false;
    }

    public NoAutoMeasureLayoutManager(Context context) {
        super(context);
    }
}
