package com.dradeza.musicplayer.base;

import android.view.View;

/** A click (or long click) on an adapter's row: the row view, its item and its position. */
public interface ItemListener<T> {
    void onItemClick(View view, T item, int position);
}
