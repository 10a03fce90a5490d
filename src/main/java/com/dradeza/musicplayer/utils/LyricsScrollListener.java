/*
 * Forwards each onScrolled callback of the lyrics list to its controller, so both buttons are
 * recomputed whenever the visible range changes.
 */
package com.dradeza.musicplayer.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class LyricsScrollListener extends RecyclerView.OnScrollListener {
    public final LyricsScrollController controller;

    public LyricsScrollListener(LyricsScrollController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.controller.updateButtonVisibility();
    }
}
