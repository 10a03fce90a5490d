/*
 * Builds a tabbed singer browser: a toolbar, and a ViewPager2 of SingerListFragment pages linked
 * to a TabLayout. Page i gets ids[i] as its argument and strings[i] as its tab title, which
 * applyTabTitle sets. The bottom navigation is hidden on every resume.
 */
package com.dradeza.musicplayer.ui.singer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.StatelessClickListener;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSingerBinding;
import com.dradeza.musicplayer.ui.home.adapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dradeza.musicplayer.CapturedListener;

public class SingerFragment extends BaseFragment<FragmentSingerBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private int page = 1;
    private String id;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSingerBinding binding, FragmentActivity context) {
        binding.toolbar.setTitle(stringDecrypt("", 20));
        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(13));
        // strings and ids are filled in matching order, so index i pairs a tab title with its page
        // id. The loop below runs over strings.size(), so ids must be at least as long.
        strings.add(stringDecrypt("", 20));
        strings.add(stringDecrypt("", 20));
        strings.add(stringDecrypt("", 20));
        strings.add(stringDecrypt("", 20));
        ids.add(stringDecrypt("", 20));
        ids.add(stringDecrypt("", 20));
        ids.add(stringDecrypt("", 20));
        ids.add(stringDecrypt("", 20));
        for (int i = 0; i < strings.size(); i++) {
            Bundle args = new Bundle();
            args.putString(stringDecrypt("", 20), ids.get(i));
            Fragment fragment = new SingerListFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // A limit of 3 with four pages keeps every page alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(viewPager2Adapter);
        // State saving is turned off for the pager, so it keeps no saved page state of its own.
        // The pages come from the fragment list built above.
        binding.viewPager.setSaveEnabled(false);
        new TabLayoutMediator(binding.tab, binding.viewPager,
                new CapturedListener(16, this)
        ).attach();

    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String encryptedText, int seed) {
        try {
            int length = encryptedText.length() / 2;
            char[] chars = encryptedText.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // The key and first-byte constant differ from the copy in SingerDetailFragment, so
            // text encoded for one does not decode correctly in the other.
            byte key = (byte) (seed ^ 0x5d);
            data[0] = (byte) (0x71 ^ data[0]);
            for (int i = 1; i < length; i++) {
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public static void navigateUp(View view) {
        Navigation.findNavController(view).navigateUp();
    }
    public void applyTabTitle(TabLayout.Tab tab, int i) {
        // i is the tab position and must be a valid index into strings.
        tab.setText(strings.get(i));
    }
}
