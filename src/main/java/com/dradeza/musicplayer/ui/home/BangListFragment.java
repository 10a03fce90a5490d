/*
 * Shows a ranking list that arrives as a JSON argument, and opens the playlist screen when an
 * entry is tapped. onInitView parses the argument text with Gson into a list of string-keyed maps
 * and gives it to BangAdapter. Its click listener copies values from the tapped map into a new
 * Bundle for the navigation action. stringDecrypt produces the key strings used for the argument
 * and the map lookups.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentBanglistBinding;
import com.dradeza.musicplayer.ui.home.adapter.BangAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 榜单
 */
public class BangListFragment extends BaseFragment<FragmentBanglistBinding> {
    @Override
    public void lazyLoad() {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle bundle, FragmentBanglistBinding binding, FragmentActivity activity) {
        // The cache size of 20 applies only when there are no arguments; the branch below raises
        // it to 999.
        binding.rv.setItemViewCacheSize(20);
        // With no arguments, no adapter is set and the list stays empty.
        if (getArguments() != null) {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a list
            // of HashMaps instead of using raw types.
            ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(getArguments().getString(stringDecrypt("", 114)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            BangAdapter songListAdapter = new BangAdapter(list);
            songListAdapter.setOnItemClickListener((view, map, position) -> {
                Bundle bundle2 = new Bundle();
                // String.valueOf turns a missing map key into the text "null", so the Bundle never
                // holds a null string.
                bundle2.putString(stringDecrypt("", 114), String.valueOf(map.get(stringDecrypt("", 114))));
                bundle2.putString(stringDecrypt("", 114), String.valueOf(map.get(stringDecrypt("", 114))));
                bundle2.putString(stringDecrypt("", 114), String.valueOf(map.get(stringDecrypt("", 114))));
                bundle2.putString(stringDecrypt("", 114), String.valueOf(map.get(stringDecrypt("", 114))));
                Navigation.findNavController(view).navigate(R.id.action_bangListFragment_to_playlistFragment, bundle2);
            });
            binding.rv.setItemViewCacheSize(999);
            binding.rv.setAdapter(songListAdapter);
        }
    }
    /**
     * Each pair of input characters becomes one byte: the first character's index in the lookup
     * alphabet gives the high four bits and the second gives the low four. The first byte is then
     * XORed with a constant. Each later byte is XORed with the already decoded byte before it and
     * with a key built from j ^ 26. An input shorter than two characters fails at aByte[0]; that
     * failure, like any other, is printed and the method returns an empty string.
     */
    public static String stringDecrypt(String str, int j) {
        try {
            byte[] aByte = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i2 = 0; i2 < aByte.length; i2++) {
                int i3 = i2 * 2;
                aByte[i2] = (byte) ("".indexOf(chars[i3]) << 4 | "".indexOf(chars[i3 + 1]));
            }
            byte b = (byte) (j ^ 26);
            aByte[0] = (byte) (aByte[0] ^ 31);
            for (int i4 = 1; i4 < aByte.length; i4++) {
                aByte[i4] = (byte) ((aByte[i4] ^ aByte[i4 - 1]) ^ b);
            }
            return new String(aByte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
