/*
 * A single-method contract for reporting a click on a home list item, with its map and position.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * Home适配器回调接口
 */
public interface HomeAdapterCallback {
    void onClick(View view, HashMap<String, Object> item, int position);
}
