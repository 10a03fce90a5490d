package com.dradeza.musicplayer.ui.home.adapter;

/**
 * Home适配器监听器接口
 */
public interface HomeAdapterListener {
}
