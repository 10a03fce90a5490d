/*
 * Fills list rows from string-keyed maps: each row gets one item binding class, a title text and a
 * rounded-corner image loaded with Glide, all read through a key built by the string helper.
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
import com.dradeza.musicplayer.databinding.ItemBangBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BangAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BangAdapter(ArrayList<HashMap<String, Object>> data) {super(data);
    }

    /**
     * Returning the position itself gives each row its own view type value.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemBangBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> resultDTO, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        // The cast holds because onCreateView returns ItemBangBinding for every view type.
        ItemBangBinding dd=(ItemBangBinding)binding;
        // String.valueOf shows a missing key as the text "null" rather than throwing.
        dd.title.setText(String.valueOf(resultDTO.get(stringDecrypt("",95))));


        Glide.with(context).load(String.valueOf(resultDTO.get(stringDecrypt("",95)))).centerCrop().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(dd.image);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String encryptedMessage, int d) {
        String k1 = "";
        String k0 = "";
        try {
            byte[] buff = new byte[encryptedMessage.length() / 2];
            char[] es = encryptedMessage.toCharArray();
            for (int i = 0; i < buff.length; i++) {
                // Each pair of characters becomes one byte: the first character's index in k0
                // gives the high four bits, the second the low four.
                buff[i] = (byte) (k0.indexOf(es[i * 2]) << 4 | k0.indexOf(es[i * 2 + 1]));
            }
            int o = 73 ^ d;
            buff[0] ^= 40;
            for (int i = 1; i < buff.length; i++) {
                // buff[i - 1] is already decoded, so decoding must run left to right.
                buff[i] = (byte) (buff[i - 1] ^ buff[i] ^ o);
            }
            return new String(buff, k1);
        } catch (Exception err) {
            err.printStackTrace();
        }
        // Any exception is printed and an empty string is returned.
        return "";
    }
}
