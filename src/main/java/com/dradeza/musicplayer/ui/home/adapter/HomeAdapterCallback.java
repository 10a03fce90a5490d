package com.dradeza.musicplayer.ui.home.adapter;

/**
 * Home适配器回调接口
 */
public interface HomeAdapterCallback {
}
