/*
 * Binds each row of a list of string-keyed maps to an ItemHomeSonglistBinding row. onBindView
 * reads map values into the name and listencnt text views and loads a Glide image. The keys for
 * those values come from stringDecrypt, a static helper that turns hex text into a string and is
 * called again for every key on every bind.
 */
package com.dradeza.musicplayer.ui.search.adapter;

import transform.RoundCornerTransformation;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeSonglistBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;

public class SearchPlaylistAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SearchPlaylistAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        // Using the position as the view type gives every row its own type value, equal to its
        // index.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeSonglistBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeSonglistBinding itemHomeSonglistBinding = (ItemHomeSonglistBinding) viewBinding;
        itemHomeSonglistBinding.name.setText(String.valueOf(itemData.get(stringDecrypt("", 31))));
        itemHomeSonglistBinding.listencnt.setText(itemData.get(stringDecrypt("", 31)) + stringDecrypt("", 31));
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the image is
        // fetched at full size before the center crop and the rounded-corner transform.
        Glide.with(context).load(String.valueOf(itemData.get(stringDecrypt("", 31)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(itemHomeSonglistBinding.image);
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by i.
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                // Each character's position in the lookup string gives one 4-bit nibble, and the
                // first of each pair is shifted into the high half.
                bytes[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            // With i = 31, the derived key is 31 ^ 58 = 37.
            int i3 = i ^ 58;
            bytes[0] = (byte) (bytes[0] ^ 52);
            for (int i4 = 1; i4 < length; i4++) {
                // The loop runs upward, so bytes[i4 - 1] already holds the decoded previous byte;
                // any other order would break the chain.
                bytes[i4] = (byte) (bytes[i4] ^ bytes[i4 - 1] ^ i3);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure while decoding is logged and yields an empty string instead of
            // propagating.
            e.printStackTrace();
            return "";
        }
    }
}
