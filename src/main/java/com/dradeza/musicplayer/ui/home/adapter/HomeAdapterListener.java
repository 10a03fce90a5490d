/*
 * A single-method contract for a click on a home item, passing the view, item map and position.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * Home适配器监听器接口
 */
public interface HomeAdapterListener {
    void onClick(View view, HashMap<String, Object> item, int position);
}
