/*
 * Shows each Playlist in a list as a rounded tag button that holds its label, with every row
 * sharing one layout and one view type.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemTagButtonBinding;
import com.dradeza.musicplayer.utils.favorites.Playlist;

import java.util.ArrayList;
import java.util.List;
import com.dradeza.musicplayer.utils.AppUtils;

public class LoveListAdapter extends BaseAdapter<Playlist> {
    public LoveListAdapter(List<Playlist> lists) {
        // The list is cast, not copied, so callers must pass an ArrayList; any other List type
        // fails here with ClassCastException.
        super(( ArrayList<Playlist> ) lists);
    }

    @Override
    public int getItemViewType(int position, Playlist playlist) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTagButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, Playlist item, final int position, int type, ArrayList<Playlist> list) {
        final ItemTagButtonBinding binding = (ItemTagButtonBinding) viewBinding;
        // The corner radius is 12dp converted to pixels for the current screen, so it keeps the
        // same visual size on every density.
        binding.getRoot().setRadius(AppUtils.dp2px(context, 12f));
        // String.valueOf turns a null label into the text null instead of throwing.
        binding.text.setText(String.valueOf(item.label));
        binding.text.setGravity(Gravity.CENTER);
        binding.text.setEllipsize(TextUtils.TruncateAt.END);
    }
}
