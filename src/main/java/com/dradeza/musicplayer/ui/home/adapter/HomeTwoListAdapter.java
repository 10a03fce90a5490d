/*
 * Shows one category's items as rows that each have a title and an image, with both values taken
 * from the item map under keys produced by stringDecrypt. Glide loads the image from that value as
 * a URL string. It asks for the original size, center-crops, rounds the corners and loads at
 * immediate priority.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import transform.RoundCornerTransformation;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeThreeListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTwoListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeTwoListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    /**
     * Same pairing and chaining scheme, with the first byte XORed with 0x55; with shift 122 the
     * key is 122 ^ 0x0a = 0x70.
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
            final byte key = (byte) (shift ^ 0xa);
            byte prev = (byte) (data[0] ^ 0x55);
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

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every position gets its own view type, and all of them map to the single item layout.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeThreeListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // A missing map value reaches the title and Glide as the text "null". Glide loads into the
        // row's image view, so a recycled row gets a new request for its new item.
        ItemHomeThreeListBinding threeListBinding = (ItemHomeThreeListBinding) binding;
        // 名称
        threeListBinding.title.setText(String.valueOf(data.get(stringDecrypt("", 122))));

        // 图片
        Glide.with(context)
                .load(String.valueOf(data.get(stringDecrypt("", 122))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false)))
                .into(threeListBinding.image);
    }
}
