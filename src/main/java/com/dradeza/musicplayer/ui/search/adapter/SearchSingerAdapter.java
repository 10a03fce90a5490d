/*
 * Fills ItemSingerOneBinding rows from a list of string-keyed maps. onBindView puts one map value
 * into the title view and hands another to Glide as the image source. Each key is produced by the
 * class's own stringDecrypt, which is run again on every bind.
 */
package com.dradeza.musicplayer.ui.search.adapter;

import transform.RoundCornerTransformation;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemSingerOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;

public class SearchSingerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SearchSingerAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        // Each row's view type equals its index, so no two rows share a type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSingerOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        // The cast relies on onCreateView returning ItemSingerOneBinding for every view type.
        ItemSingerOneBinding itemSingerOneBinding = (ItemSingerOneBinding) viewBinding;
        itemSingerOneBinding.title.setText(String.valueOf(itemData.get(stringDecrypt("", 87))));
        // String.valueOf turns a missing value into the text "null", which Glide then receives as
        // the load source.
        Glide.with(context).load(String.valueOf(itemData.get(stringDecrypt("", 87)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(itemSingerOneBinding.image);
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by i.
    public static String stringDecrypt(String str, int i) {
        try {
            // Two characters make one byte; integer division drops an odd trailing character.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            // With i = 87, the derived key is 87 ^ 107 = 60.
            int i3 = i ^ 107;
            bytes[0] = (byte) (bytes[0] ^ 43);
            for (int i4 = 1; i4 < length; i4++) {
                // Each byte is XORed with the already-decoded byte before it, so decoding must run
                // front to back.
                bytes[i4] = (byte) (bytes[i4] ^ bytes[i4 - 1] ^ i3);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed and turned into an empty result rather than thrown.
            e.printStackTrace();
            return "";
        }
    }
}
