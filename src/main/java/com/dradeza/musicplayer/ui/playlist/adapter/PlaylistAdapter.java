/*
 * Shows playlist song maps in a RecyclerView, one ItemPlaylistBinding row per item, with at most
 * one row highlighted. setSelection moves the highlight by refreshing the old and the new row.
 * onBindView fills each row's text and cover image from the item map and picks the row's theme
 * colors by whether it is selected. The more button gets an AdapterClickListener only once
 * setOnMoreClickListener has supplied a listener. callOnMoreClick is a static path into the
 * private onMoreClick, which hands the view and item to that listener.
 */
package com.dradeza.musicplayer.ui.playlist.adapter;

import transform.RoundCornerTransformation;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dradeza.musicplayer.AdapterClickListener;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemPlaylistBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;


import theme.ThemeColorHelper;

import listener.OnLoveClickListener;
import listener.OnMoreClickListener;

public class PlaylistAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Position of the highlighted row; the starting value -1 matches no adapter position, so no
     * row starts highlighted.
     */
    private int selected = -1;
    private OnLoveClickListener onLoveClickListener;
    private OnMoreClickListener onMoreClickListener;

    public PlaylistAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row uses the same view type, so onCreateView always gets 0.
        return 0;
    }

    /**
     * The position is taken but not passed on, and onMoreClickListener must be set before this
     * runs or the call throws.
     */
    private void onMoreClick(HashMap item, int position, View view) {
        onMoreClickListener.onMoreClick(view, item);
    }

    public static void callOnMoreClick(PlaylistAdapter adapter, HashMap item, int position, View view) {
        adapter.onMoreClick(item, position, view);
    }

    // Decodes an obfuscated hex string with a chained XOR derived from KEY.
    public static String stringDecrypt(String str, int KEY) {
        String result = "";
        try {
            String hex = str;
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("" .indexOf(hexChars[pos]) << 4) | "" .indexOf(hexChars[pos + 1]));
            }
            byte ckey = (byte) (KEY ^ 0x32);
            bytes[0] = (byte) (bytes[0] ^ 98);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ ckey);
            }
            result = new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlaylistBinding.class;
    }

    public int getSelection() {
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        // An unchanged selection notifies nothing. Otherwise the old row is refreshed before
        // selected changes so that it rebinds without the highlight, then the new one is
        // refreshed; e.g. moving from 3 to 5 rebinds row 3 and then row 5.
        if (selected != selection) {
            notifyItemChanged(selected);
            selected = selection;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint({"ResourceAsColor", ""})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position,
                           int viewType, ArrayList<HashMap<String, Object>> items) {
        ItemPlaylistBinding binding = (ItemPlaylistBinding) viewBinding;
        // Text and image are bound only when the item has this key, and a second key check decides
        // whether the image card is shown and loaded or hidden.
        if (item.containsKey(stringDecrypt("", 74))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 74))));
            binding.content.setText(item.get(stringDecrypt("", 74)) + stringDecrypt("", 74) + item.get(stringDecrypt("", 74)));
            if (item.containsKey(stringDecrypt("", 74))) {
                binding.iconCard.setVisibility(View.VISIBLE);
                // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image is
                // requested at its source size, and IMMEDIATE priority puts it ahead of
                // normal-priority loads.
                Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 74)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
            } else {
                binding.iconCard.setVisibility(View.GONE);
            }
        }
        // The selected row inverts the scheme, with a colorPrimary card and colorBackground text
        // and icon. Other rows use a colorBackground card with colorOnBackground text and icon,
        // and each resolveColor call also gets a fixed third argument.
        if (selected == position) {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, 2131034171));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    R.attr.colorPrimary,
                    2131034171)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground,
                    2131034167)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground,
                    2131034167));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground,
                    2131034167));
        } else {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground,
                    2131034167));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground,
                    2131034167)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground,
                    2131034168)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground,
                    2131034168));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground,
                    2131034168));
        }
        // A row bound before a listener is set gets no click handler on its more button.
        if (onMoreClickListener != null)
            binding.more.setOnClickListener(new AdapterClickListener(this, item, position, 6));
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setOnLoveClickListener(OnLoveClickListener loveClickListener) {
    }
}
