/*
 * Sends one click on a LoveDetailListAdapter row to one of that adapter's static handlers. It
 * passes along the row's map, its position and the clicked view, and the type fixed at
 * construction picks the handler.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * 心爱详情点击监听器
 */
public final class LoveDetailClickListener implements View.OnClickListener {
    
    public final int type; // 选择要执行的点击动作
    public final LoveDetailListAdapter adapter;
    public final HashMap map;
    public final int position;
    
    public LoveDetailClickListener(LoveDetailListAdapter adapter, HashMap map, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.map = map;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                LoveDetailListAdapter.onMoreClick(adapter, map, position, v);
                break;
                
            // Every type other than 0 goes to the love handler, so any unexpected value ends up
            // there too.
            default:
                LoveDetailListAdapter.onLoveClick(adapter, map, position, v);
                break;
        }
    }
}
