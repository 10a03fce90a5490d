/*
 * Binds saved playlist rows with the same song-list layout as SongListAdapter. Each map item
 * supplies a name and an image source under keys from stringDecrypt, the listen count view is
 * hidden, and Glide loads the image center-cropped with rounded corners. A null list is swapped
 * for an empty one, so the adapter starts with no rows.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import transform.RoundCornerTransformation;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeSonglistBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StarPlayListAdapter extends BaseAdapter<HashMap<String,Object>> {
    public StarPlayListAdapter(ArrayList<HashMap<String,Object>> list) {
        // Gson gives null for a blank stored list: no saved playlists yet
        super(list == null ? new ArrayList<>() : list);
    }

    /*
     * Decodes a hex string into bytes and reverses the chained XOR applied to them.
     */
    public static String stringDecrypt(String src, int key) {
        String output = "";
        try {
            byte[] dst = new byte[src.length()/2];
            char[] charArray = src.toCharArray();
            for (int i = 0; i < dst.length; i++) {
                // Each output byte takes its high nibble from the first character's index in the
                // lookup string and its low nibble from the second.
                dst[i] = (byte) ("".indexOf(charArray[i * 2 + 1]) | ("".indexOf(charArray[i * 2]) << 4));
            }
            // With key 70 the mask is 70 ^ 92 = 26, while the first byte is XORed with 35 instead.
            // That byte then seeds the chain, in which each byte becomes previous result ^ input ^
            // 26.
            byte xor = (byte) (key ^ 92);
            byte beforeData = (byte) ((byte) dst[0] ^ 35);
            dst[0] = beforeData;
            for (int i = 1; i < dst.length; i++){
                beforeData = (byte) ((byte) (beforeData ^ dst[i]) ^ xor);
                dst[i] = beforeData;
            }
            output = new String(dst,"");

        } catch (Exception e){
            e.printStackTrace();
        }
        return output ;
    }
    @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeSonglistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, final int position, int type, ArrayList<HashMap<String,Object>> list) {
        final ItemHomeSonglistBinding binding = (ItemHomeSonglistBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(StarPlayListAdapter.stringDecrypt("", 70))));
        // GONE also removes the count view's space from the layout, unlike INVISIBLE.
        binding.listencnt.setVisibility(View.GONE);
        Glide.with(context)
                .load(String.valueOf(item.get(StarPlayListAdapter.stringDecrypt("", 70))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false)))
                .into(binding.image);

    }
}
