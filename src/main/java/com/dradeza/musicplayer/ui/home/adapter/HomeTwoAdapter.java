/*
 * Shows the second home tab as one row per category. Each row's map supplies a title and a nested
 * list, which is converted to a list of maps and given to a HomeTwoListAdapter on that row's inner
 * list. Tapping an inner item copies two of its values into a Bundle and navigates to the detail
 * destination through the Navigation component. The fragment binding serves only as the root of a
 * delayed AutoTransition.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentHomeTwoBinding;
import com.dradeza.musicplayer.databinding.ItemHomeThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    FragmentHomeTwoBinding fragmentHomeTwoBinding;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public HomeTwoAdapter(FragmentHomeTwoBinding fragmentHomeTwoBinding, ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
        this.fragmentHomeTwoBinding = fragmentHomeTwoBinding;
    }

    /**
     * Values go through String.valueOf, so a key missing from the item map is passed on as the
     * text "null" and does not cause an exception.
     */
    private static void onItemClick(View view, HashMap params, int item) {
        Bundle bundle = new Bundle();
        bundle.putString(stringDecrypt("", 34), String.valueOf(params.get(stringDecrypt("", 34))));
        bundle.putString(stringDecrypt("", 34), String.valueOf(params.get(stringDecrypt("", 34))));
        Navigation.findNavController(view).navigate(R.id.action_navigation_home_two_to_navigation_home_two_detail, bundle);
    }

    /**
     * Same pairing and chaining scheme as the other adapters, but with different constants: the
     * first byte is XORed with 0x4c, and with shift 34 the key is 34 ^ 0x5f = 0x7d.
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
            final byte key = (byte) (shift ^ 0x5f);
            byte prev = (byte) (data[0] ^ 0x4c);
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
        // The view type is the position, but onCreateView returns the same layout for every type,
        // so rows get separate view pools that all use one layout.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemHomeThreeBinding threeBinding = (ItemHomeThreeBinding) binding;

        threeBinding.title.setText(String.valueOf(data.get(stringDecrypt("", 34))));

        // Writing the nested value back to JSON and parsing it again turns whatever object Gson
        // produced for it into ArrayList<HashMap<String, Object>>, with the anonymous TypeToken
        // keeping the generic type. The listmap field is replaced on every bind, and only the
        // adapter created just below uses it.
        listmap = GsonFactory.getSingletonGson().fromJson((GsonFactory.getSingletonGson().toJson(data.get(stringDecrypt("", 34)))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        AutoTransition transition = new AutoTransition();
        // Starts a delayed transition on the fragment's outer list, so layout changes from this
        // bind are animated on the next frame.
        TransitionManager.beginDelayedTransition(fragmentHomeTwoBinding.rv, transition);

        HomeTwoListAdapter musicListAdapter = new HomeTwoListAdapter(listmap);
        musicListAdapter.setOnItemClickListener((view, params, folder) -> {
            onItemClick(view, params, folder);
        });
        // Keeps up to 30 off-screen item views before they are recycled.
        threeBinding.gsList.setItemViewCacheSize(30);
        threeBinding.gsList.setAdapter(musicListAdapter);
    }
}
