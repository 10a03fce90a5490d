/*
 * Shows the up and down buttons beside a lyrics list only while the list can scroll further in
 * that direction. The constructor registers a listener that calls back into
 * updateButtonVisibility, then calls it once so the buttons are right before the first scroll.
 */
package com.dradeza.musicplayer.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.view.LyricsView;

public final class LyricsScrollController {
    public final LyricsView lyricsView;
    public final View upButton;
    public final View downButton;

    public LyricsScrollController(LyricsView view, View upButton, View downButton) {
        this.lyricsView = view;
        this.upButton = upButton;
        this.downButton = downButton;
        this.lyricsView.addOnScrollListener(new LyricsScrollListener(this));
        this.updateButtonVisibility();
    }

    public final void updateButtonVisibility() {
        LyricsView view = this.lyricsView;
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // Until a layout manager is attached, the buttons keep their current visibility.
        if (manager == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager)manager;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // A position of -1 (an empty list) also hides up.
        this.upButton.setVisibility(firstVisibleItemPosition <= 0 ? View.INVISIBLE : View.VISIBLE);
        // With 10 items, a last visible position of 9 hides down and 7 shows it; an empty list
        // gives -1 against -1 and hides it as well.
        this.downButton.setVisibility(lastVisibleItemPosition >= itemCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
