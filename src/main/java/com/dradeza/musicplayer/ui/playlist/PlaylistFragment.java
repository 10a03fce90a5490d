/*
 * Shows a paged list fetched over HTTP for an id taken from the fragment arguments, with
 * pull-to-refresh and load-more. refreshList resets the page to 1 and enqueues a request, and
 * loadMoreList advances the page and enqueues the next one. The callbacks receive this fragment
 * and its binding, and they reach the song lists through the static accessors. The bottom
 * navigation is hidden whenever the fragment resumes.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.StatelessClickListener;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.dradeza.musicplayer.ui.home.adapter.NullAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlaylistFragment extends BaseFragment<FragmentSonglistBinding> {

    private String id;
    /**
     * Starts at 1 and grows by 30 per load-more, so successive requests send 1, 31, 61 until a
     * refresh resets it to 1.
     */
    int page = 1;
    /**
     * NullAdapter receives the list object current at onInitView; setSongs later replaces only
     * this field, not the adapter's reference.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> moreSongs = new ArrayList<>();

    @Override
    public void lazyLoad() {
        // Delays the automatic refresh by 400 ms rather than starting it at once.
        binding.srl.autoRefresh(400);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation();
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity = getActivity();
        // getActivity is null when detached, and instanceof is false for null, so nothing happens
        // then or under another host activity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSonglistBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        // The adapter is attached to the empty list up front, so the RecyclerView has an adapter
        // before any data arrives.
        binding.rv.setAdapter(new NullAdapter(listmap));
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new PlaylistInsetsListener(this, binding));
        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(10));

        // Without arguments neither the refresh nor the load-more listener is registered, and the
        // id stays null.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("", 71));
            binding.toolbar.setTitle(getArguments().getString(stringDecrypt("", 71)));
            // Separate PlaylistFragmentListener instances serve refresh and load-more, each
            // holding this fragment and the binding.
            binding.srl.setOnRefreshListener(new PlaylistFragmentListener(this, binding));
            binding.srl.setOnLoadMoreListener(new PlaylistFragmentListener(this, binding));
        }
    }

    /**
     * Resetting the page first makes a refresh always request the first page, whatever load-more
     * calls came before.
     */
    private void refreshList(FragmentSonglistBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        page = 1;
        // A new executor is made for each refresh and handed to the callback.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        client.HttpClient cb = new client.HttpClient(18, false);
        cb.url = stringDecrypt("", 71) + page + stringDecrypt("", 71) + id;
        cb.build().enqueue(new PlaylistRefreshCallback(this, binding, executorService));
    }

    private void loadMoreList(FragmentSonglistBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        // The page is advanced before the request is built, so the URL already carries the next
        // value, for example 1 becoming 31.
        page = page + 30;
        client.HttpClient cb = new client.HttpClient(18, false);
        cb.url = stringDecrypt("", 71) + page + stringDecrypt("", 71) + id;
        cb.build().enqueue(new PlaylistLoadMoreCallback(this, binding));
    }

    private static void navigateUpFromView(View v) {
        Navigation.findNavController(v).navigateUp();
    }

    // Decodes a hex string obfuscated with a running XOR.
    public static String stringDecrypt(String encrypt, int key) {
        try {
            int length = encrypt.length() / 2;
            char[] ch = encrypt.toCharArray();
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++) {
                result[i] = (byte)((byte)("".indexOf(ch[2 * i]) << 4 | (byte)("".indexOf(ch[2 * i + 1]))));
            }
            byte xor = (byte)(key ^ 0x37);
            byte key1 = (byte)(result[0] ^ 0x4a);
            result[0] = key1;
            for (int j = 1; j < length; j++) {
                byte result1 = (byte)(result[j] ^ xor);
                key1 = (byte)(key1 ^ result1);
                result[j] = key1;
            }
            return new String(result, "");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void navigateUp(View v) {
        navigateUpFromView(v);
    }

    /**
     * Static bridges let the listener classes invoke the private load methods with a fragment
     * reference.
     */
    public static void onLoadMore(PlaylistFragment fragment, FragmentSonglistBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        fragment.loadMoreList(binding, event);
    }

    public static void onRefresh(PlaylistFragment fragment, FragmentSonglistBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        fragment.refreshList(binding, event);
    }

    /**
     * Accessors return and replace the fragment's own list fields as raw types, so callers share
     * the same list objects.
     */
    public static ArrayList getSongs(PlaylistFragment fragment) {
        return fragment.listmap;
    }

    public static void setSongs(PlaylistFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static ArrayList getMoreSongs(PlaylistFragment fragment) {
        return fragment.moreSongs;
    }

    public static void setMoreSongs(PlaylistFragment fragment, ArrayList moreSongs) {
        fragment.moreSongs = moreSongs;
    }
}
