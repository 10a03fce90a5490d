/*
 * Lists saved tracks in a single layout. Each row shows two text values from its item map, hides
 * the icon card, and takes its text colour from the theme. The "more" and "love" buttons get a
 * LoveDetailClickListener only if the matching listener was registered before the row was bound.
 * The static onMoreClick and onLoveClick pass the view, item and position on to the registered
 * HomeAdapterCallback or HomeAdapterListener. A selected position is also tracked, and both the
 * old and the new row are refreshed when it changes.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemMusicLoveListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColorHelper;

public class LoveDetailListAdapter extends BaseAdapter<HashMap<String, Object>> {

    private HomeAdapterCallback onMoreClickListener;

    private HomeAdapterListener onLoveClickListener;

    /**
     * -1 means nothing is selected; getSelection returns this value until setSelection changes it.
     */
    private int selected = -1;

    public LoveDetailListAdapter(ArrayList<HashMap<String, Object>> mutableList) {
        super(mutableList);
    }

    /**
     * Passes the click on to the love listener, so it requires setOnLoveClickListener to have been
     * called first, otherwise it throws a NullPointerException.
     */
    public static void onLoveClick(LoveDetailListAdapter adapter, HashMap<String, Object> data, int position, View view) {
        adapter.handleLoveClick(data, position, view);
    }

    /**
     * Same pairing and chaining scheme, with the first byte XORed with 0x47; with shift 107 the
     * key is 107 ^ 0x39 = 0x52.
     */
    public static String stringDecrypt(final String src, final int shift) {
        try {
            final int halfLength = src.length() / 2;
            final char[] chars = src.toCharArray();
            final byte[] data = new byte[halfLength];
            for (int i = 0; i < halfLength; i++) {
                final int pos = i * 2;
                data[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            final byte key = (byte) (shift ^ 0x39);
            byte prev = (byte) (data[0] ^ 0x47);
            data[0] = prev;
            for (int i = 1; i < halfLength; i++) {
                data[i] = (byte) (prev ^ data[i] ^ key);
                prev = data[i];
            }
            return new String(data, "");
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Passes the click on to the more listener, which must already be set because handleMoreClick
     * does not check for null.
     */
    public static void onMoreClick(LoveDetailListAdapter adapter, HashMap<String, Object> data, int position, View view) {
        adapter.handleMoreClick(data, position, view);
    }

    private void handleMoreClick(HashMap<String, Object> data, int position, View view) {
        onMoreClickListener.onClick(view, data, position);
    }

    private void handleLoveClick(HashMap<String, Object> data, int position, View view) {
        onLoveClickListener.onClick(view, data, position);
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single view type lets every row reuse any recycled view.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicLoveListBinding.class;
    }

    @SuppressLint({"ResourceAsColor", ""})
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicLoveListBinding listBinding = (ItemMusicLoveListBinding) binding;

        listBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 107))));
        listBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 107))));

        // The icon card is hidden on every bind, so a recycled view never shows it.
        listBinding.iconCard.setVisibility(View.GONE);

        // The colour is resolved from the current theme's colorOnBackground each time a row is
        // bound.
        listBinding.name.setTextColor(ThemeColorHelper.resolveColor(context, R.attr.colorOnBackground, 2131034168));
        listBinding.content.setTextColor(ThemeColorHelper.resolveColor(context, R.attr.colorOnBackground, 2131034168));

        // Rows bound before a listener is registered keep whatever click handler their view
        // already had, so listeners should be set before the adapter is attached.
        if (onMoreClickListener != null) {
            listBinding.more.setOnClickListener(new LoveDetailClickListener(this, item, position, 0));
        }

        if (onLoveClickListener != null) {
            listBinding.love.setOnClickListener(new LoveDetailClickListener(this, item, position, 1));
        }
    }

    public void setOnMoreClickListener(HomeAdapterCallback listener) {
        this.onMoreClickListener = listener;
    }

    public void setOnLoveClickListener(HomeAdapterListener listener) {
        this.onLoveClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selected) {
        // Setting the same position again does nothing. For example, changing from 2 to 5
        // refreshes row 2, stores 5, then refreshes row 5, and getSelection then returns 5.
        int last = this.selected;
        if (last != selected) {
            this.notifyItemChanged(last);
            this.selected = selected;
            this.notifyItemChanged(selected);
        }
    }
}
