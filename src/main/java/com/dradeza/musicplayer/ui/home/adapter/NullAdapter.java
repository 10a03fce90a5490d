/*
 * Row adapter over map items that inflates the singer item layout for each row but binds no data,
 * so rows show only the layout's own defaults.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemSingerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NullAdapter extends BaseAdapter<HashMap<String,Object>> {
    public NullAdapter( ArrayList<HashMap<String,Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> homeMusicSheetBean) {
        // Each position reports its own view type, so no two positions share one.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSingerBinding.class;
    }

    @SuppressLint({ "", "ResourceAsColor" })
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, final int position, int type, ArrayList<HashMap<String,Object>> list) {
        // The binding is cast but never used, so nothing in the row changes per item.
        final ItemSingerBinding binding = (ItemSingerBinding) viewBinding;
    }
}
