/*
 * Binds each singer row, a map of values, to an ItemSingerOneBinding card. onCreateView names the
 * binding class for the base adapter to inflate, and onBindView fills the title text and loads a
 * picture with Glide into a rounded-corner image. Map keys are produced at run time by
 * stringDecrypt.
 */
package com.dradeza.musicplayer.ui.singer.adapter;

import transform.RoundCornerTransformation;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemSingerOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;


public class SingerAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String text, int key) {
        try {
            char[] charArray = text.toCharArray();
            // Every two input characters become one output byte, so an odd trailing character is
            // dropped.
            byte[] arrayTemp1 = new byte[(text.length() / 2)];
            for (int j = 0; j < arrayTemp1.length; j++) {
                arrayTemp1[j] = (byte) ("".indexOf(charArray[j * 2]) << 4 | "".indexOf(charArray[(j * 2) + 1]));
            }
            byte temp = (byte) (key ^ 10);
            arrayTemp1[0] = (byte) (arrayTemp1[0] ^ 75);

            for (int i = 1; i < arrayTemp1.length; i++) {
                // Each byte after the first is XORed with the already decoded byte before it and
                // with a byte derived from key, so bytes must be decoded in order.
                arrayTemp1[i] = (byte) (arrayTemp1[i] ^ arrayTemp1[(i - 1)] ^ temp);
            }
            return new String(arrayTemp1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, which is printed, so the caller gets an empty string.
        return "";
    }

    public SingerAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSingerOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives every row its own view type value.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item,
                           int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemSingerOneBinding binding = (ItemSingerOneBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null". The image chain below asks
        // Glide for the original size, since Integer.MIN_VALUE is its SIZE_ORIGINAL, with
        // immediate priority and a RoundCornerTransformation of 11.
        binding.title.setText(String.valueOf(item.get(stringDecrypt("", 19))));
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(item.get(stringDecrypt("", 19)))).centerCrop())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .priority(Priority.IMMEDIATE))
                .apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false)))
                .into(binding.image);
    }
}
