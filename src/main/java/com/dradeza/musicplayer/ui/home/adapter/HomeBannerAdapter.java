/*
 * Binds the home page's chart tabs. On a background thread, each bind makes one BangListFragment
 * per entry in the item's list, passing that entry's value as a JSON argument, and collects one
 * tab title per entry. The UI thread then puts the fragments into a ViewPager2 and links it to the
 * tab strip.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentHomeOneBinding;
import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;
import com.dradeza.musicplayer.ui.home.BangListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class HomeBannerAdapter extends BaseAdapter<HashMap<String, Object>> {

    FragmentHomeOneBinding fragmentHomeBinding;

    public HomeBannerAdapter(FragmentHomeOneBinding fragmentHomeBinding,ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.fragmentHomeBinding=fragmentHomeBinding;
    }
    /**
     * Titles line up with pages because both lists are filled in the same loop.
     */
    static void setTabTitle(ArrayList<String> xlu, TabLayout.Tab tlist, int position) {
        tlist.setText(xlu.get(position));
    }

    private void setUpBannerPager(ArrayList<Fragment> fragments, ItemHomeBannerBinding mainBinding, ArrayList<String> xlu) {
        // findFragment returns the fragment that owns the home page's root view, so the pages
        // become that fragment's children and follow its lifecycle.
        ViewPager2Adapter ad = new ViewPager2Adapter(FragmentManager.<Fragment>findFragment(fragmentHomeBinding.getRoot()), fragments);
        // ViewPager2 rejects a limit of 0, so an empty list still gets 1. With three pages the
        // limit is 3, and every page stays created.
        mainBinding.viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        mainBinding.viewPager.setAdapter(ad);
        // Swiping is turned off, so pages change only through the tabs.
        mainBinding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(mainBinding.tab, mainBinding.viewPager, (tab, position) -> setTabTitle(xlu, tab, position)).attach();
    }

    private void loadBannerData(HashMap resultDTO, ItemHomeBannerBinding mainBinding) {
        // Uses the same JSON round trip as the other home rows to turn Gson's generic value into a
        // typed list of maps. The cast needs an Activity context.
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(resultDTO.get(stringDecrypt("",126))), (new TypeToken<ArrayList<HashMap<String, Object>>>() {}).getType());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> xlu = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page's value is serialized back to JSON, for the fragment to read from its
            // arguments.
            bundle.putString(stringDecrypt("",126), GsonFactory.getSingletonGson().toJson(list.get(i).get(stringDecrypt("",126))));
            BangListFragment bangListFragment = new BangListFragment();
            bangListFragment.setArguments(bundle);
            fragments.add(bangListFragment);
            xlu.add(String.valueOf(list.get(i).get(stringDecrypt("",126))));
        }
        ((Activity) context).runOnUiThread(() -> setUpBannerPager(fragments, mainBinding, xlu));
    }

    /**
     * Static bridges that forward to the private instance methods.
     */
    static void setUpBannerPager(HomeBannerAdapter adapter, ArrayList<Fragment> fragments, ItemHomeBannerBinding mainBinding, ArrayList<String> xlu) {
        adapter.setUpBannerPager(fragments, mainBinding, xlu);
    }

    static void loadBannerData(HomeBannerAdapter adapter, HashMap resultDTO, ItemHomeBannerBinding mainBinding) {
        adapter.loadBannerData(resultDTO, mainBinding);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String encryptedMessage, int key) {
    // Same pair-to-byte parse and chained XOR as the other adapters, but with its own constants.
    // Any exception gives an empty result.
    String k1 = "";
    String k0 = "";
    try {
        byte[] buff = new byte[encryptedMessage.length() / 2];
        char[] es = encryptedMessage.toCharArray();
        for (int i = 0; i < buff.length; i++) {
            buff[i] = (byte) (k0.indexOf(es[i * 2]) << 4 | k0.indexOf(es[i * 2 + 1]));
        }
        int o = 124 ^ key;
        buff[0] ^= 83;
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
     * A view type per position keeps each banner holder at its own position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemHomeBannerBinding.class;
    }

    /**
     * The executor ends itself once the single load has run.
     */
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> resultDTO, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeBannerBinding cB = ((ItemHomeBannerBinding) binding);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadBannerData(resultDTO, cB));
        executor.shutdown();
    }
}
