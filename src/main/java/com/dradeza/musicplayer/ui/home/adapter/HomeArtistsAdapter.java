/*
 * Binds the home page's singer row. Each bind parses the item's singer list on a short-lived
 * background thread, then posts it to the UI thread, where a nested SingerAdapter fills the row's
 * list. Tapping a singer opens the singer detail screen, and the row's more button opens the full
 * singer list.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentHomeOneBinding;
import com.dradeza.musicplayer.databinding.ItemHomeArtistsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeArtistsAdapter extends BaseAdapter<HashMap<String, Object>> {

    FragmentHomeOneBinding fragmentHomeBinding;

    public HomeArtistsAdapter(FragmentHomeOneBinding fragmentHomeBinding,ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding=fragmentHomeBinding;
    }
    public static void navigateToArtistList(View view) {
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.singerListFragment);
    }

    /**
     * Item click handler for the nested list. String.valueOf turns a missing value into the text
     * "null" instead of failing.
     */
    public static void navigateToArtistDetail(View view, HashMap resultDTO, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(stringDecrypt("",43), String.valueOf(resultDTO.get(stringDecrypt("",43))));
        bundle.putString(stringDecrypt("",43), String.valueOf(resultDTO.get(stringDecrypt("",43))));
        bundle.putString(stringDecrypt("",43), String.valueOf(resultDTO.get(stringDecrypt("",43))));
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.singerDetailFragment, bundle);
    }

    /**
     * Runs on the UI thread. The cache size of 30 keeps that many scrolled-off singer views
     * without rebinding them.
     */
    private static void setUpArtistList(ArrayList<HashMap<String, Object>> list, ItemHomeArtistsBinding gsBinding) {
        BaseAdapter<HashMap<String, Object>> gs = new SingerAdapter(list);
        gs.setOnItemClickListener(HomeArtistsAdapter::navigateToArtistDetail);
        gsBinding.gsList.setItemViewCacheSize(30);
        gsBinding.gsList.setAdapter(gs);
    }

    /**
     * Runs on the background thread. Gson holds the nested value as generic maps and lists, so it
     * is serialized back to JSON and parsed with a typed token to get a plain ArrayList of
     * HashMaps; a missing value comes back as null. The cast of context means it must be an
     * Activity.
     */
    private void loadArtists(HashMap resultDTO, ItemHomeArtistsBinding gsBinding) {
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(resultDTO.get(stringDecrypt("",43))), (new TypeToken<ArrayList<HashMap<String, Object>>>() {}).getType());
        ((Activity) context).runOnUiThread(() -> setUpArtistList(list, gsBinding));
    }

    /**
     * Static bridge to the private instance method.
     */
    static void loadArtists(HomeArtistsAdapter adapter, HashMap resultDTO, ItemHomeArtistsBinding gsBinding) {
        adapter.loadArtists(resultDTO, gsBinding);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String encryptedMessage, int key) {
        // Each pair of input characters becomes one byte, built from their positions in the lookup
        // alphabet. The first byte is XORed with a fixed constant, and each later byte with its
        // already decoded predecessor and o, so decoding runs left to right. Any exception gives
        // an empty result.
        String k1 = "";
        String k0 = "";
        try {
            byte[] buff = new byte[encryptedMessage.length() / 2];
            char[] es = encryptedMessage.toCharArray();
            for (int i = 0; i < buff.length; i++) {
                buff[i] = (byte) (k0.indexOf(es[i * 2]) << 4 | k0.indexOf(es[i * 2 + 1]));
            }
            int o = 120 ^ key;
            buff[0] ^= 11;
            for (int i = 1; i < buff.length; i++) {
                buff[i] = (byte) (buff[i - 1] ^ buff[i] ^ o);
            }
            return new String(buff, k1);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemHomeArtistsBinding.class;
    }

    /**
     * Each bind starts a new single-thread executor. Calling shutdown right after execute lets the
     * queued load finish and then ends the thread.
     */
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> resultDTO, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeArtistsBinding gsBinding = ((ItemHomeArtistsBinding) binding);
        gsBinding.newGo.setOnClickListener(HomeArtistsAdapter::navigateToArtistList);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadArtists(resultDTO, gsBinding));
        executor.shutdown();
    }
}
