/*
 * Binds the home page's song row. Each bind parses the item's entries on a background thread, then
 * a nested SongListAdapter fills the row's list on the UI thread. Tapping an entry opens the song
 * list screen with a bundle of that entry's fields. The more button switches the bottom navigation
 * to the music tab instead of navigating.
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
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentHomeOneBinding;
import com.dradeza.musicplayer.databinding.ItemHomeSongsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeSongsAdapter extends BaseAdapter<HashMap<String, Object>> {
    FragmentHomeOneBinding fragmentHomeBinding;

    public HomeSongsAdapter(FragmentHomeOneBinding fragmentHomeBinding,ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding=fragmentHomeBinding;
    }
    /**
     * Takes the view only to fit OnClickListener. Setting the selected item lets the bottom
     * navigation do the switch, and the cast needs the context to be MainActivity.
     */
    private void selectSongsNavItem(View view) {
        final MainActivity mainActivity = (MainActivity) context;
        mainActivity.getBinding().bottomNav.setSelectedItemId(R.id.music_nav);
    }

    /**
     * Item click handler for the nested list. A missing value is stored as the text "null".
     */
    public static void navigateToSongDetail(View view, HashMap resultDTO, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(stringDecrypt("",97), String.valueOf(resultDTO.get(stringDecrypt("",97))));
        bundle.putString(stringDecrypt("",97), String.valueOf(resultDTO.get(stringDecrypt("",97))));
        bundle.putString(stringDecrypt("",97), String.valueOf(resultDTO.get(stringDecrypt("",97))));
        bundle.putString(stringDecrypt("",97), String.valueOf(resultDTO.get(stringDecrypt("",97))));
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.songListFragment, bundle);
    }

    /**
     * Runs on the UI thread. Up to 30 scrolled-off views are kept without rebinding.
     */
    private static void setUpSongList(ArrayList<HashMap<String, Object>> list, ItemHomeSongsBinding gdBinding) {
        BaseAdapter<HashMap<String, Object>> sq = new SongListAdapter(list);
        sq.setOnItemClickListener(HomeSongsAdapter::navigateToSongDetail);
        gdBinding.gdList.setItemViewCacheSize(30);
        gdBinding.gdList.setAdapter(sq);
    }

    /**
     * Runs on the background thread. The round trip through JSON turns Gson's generic value into
     * an ArrayList of HashMaps, and a missing value comes back as null.
     */
    private void loadSongs(HashMap resultDTO, ItemHomeSongsBinding gdBinding) {
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(resultDTO.get(stringDecrypt("",97))), (new TypeToken<ArrayList<HashMap<String, Object>>>() {}).getType());
        ((Activity) context).runOnUiThread(() -> setUpSongList(list, gdBinding));
    }

    /**
     * Static bridge to the private instance method.
     */
    static void loadSongs(HomeSongsAdapter adapter, HashMap resultDTO, ItemHomeSongsBinding gdBinding) {
        adapter.loadSongs(resultDTO, gdBinding);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String encryptedMessage, int key) {
        // Parses character pairs into bytes through the lookup alphabet, then undoes the chained
        // XOR left to right. Any exception gives an empty result.
        String k1 = "";
        String k0 = "";
        try {
            byte[] buff = new byte[encryptedMessage.length() / 2];
            char[] es = encryptedMessage.toCharArray();
            for (int i = 0; i < buff.length; i++) {
                buff[i] = (byte) (k0.indexOf(es[i * 2]) << 4 | k0.indexOf(es[i * 2 + 1]));
            }
            int o = 47 ^ key;
            buff[0] ^= 4;
            for (int i = 1; i < buff.length; i++) {
                buff[i] = (byte) (buff[i - 1] ^ buff[i] ^ o);
            }
            return new String(buff, k1);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return "";
    }

    /**
     * A unique view type per position stops holders from moving between rows.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemHomeSongsBinding.class;
    }

    /**
     * The listener is set on every bind. Shutting down right after execute lets the single load
     * finish before the thread ends.
     */
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> resultDTO, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeSongsBinding gdBinding = ((ItemHomeSongsBinding) binding);
        gdBinding.newGo.setOnClickListener(this::selectSongsNavItem);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadSongs(resultDTO, gdBinding));
        executor.shutdown();
    }
}
