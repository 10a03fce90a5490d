/*
 * Loads a paged song list for the id passed in the arguments. lazyLoad starts a refresh on the
 * refresh layout. Refresh resets page to 1 and, on a new single-thread executor, enqueues an HTTP
 * request with SongListRequestCallback. Load-more advances page by 30 and enqueues one with
 * MoreSongsRequestCallback. listmap and moreSongs are exposed through accessors, and showSongs
 * builds the visible adapter from listmap.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeSongsAdapter;
import com.dradeza.musicplayer.ui.home.adapter.SongListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SongListFragment extends BaseFragment<FragmentSonglistBinding> {
    /**
     * Sent in the request URL; it starts at 1 and each load-more adds 30, giving 1, 31, 61 and so
     * on, while a refresh sets it back to 1.
     */
    int page=1;
    private String id;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(); //总的数据源
    private ArrayList<HashMap<String, Object>> moreSongs = new ArrayList<>();

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh(0);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, @NonNull FragmentSonglistBinding binding, @NonNull FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            binding.rv.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });
        // The refresh and load-more listeners are registered only when arguments exist, so without
        // them pulling the list sends no request.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("", 93));
            binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(binding, refreshLayout));
            binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(binding, refreshLayout));
        }
    }

    private void onRefresh(FragmentSonglistBinding binding, RefreshLayout event) {
        page = 1;
        // A fresh executor is created for every refresh and is passed on to the callback along
        // with the binding.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> requestSongs(binding, executorService));
    }

    private void requestSongs(FragmentSonglistBinding binding, ExecutorService executorService) {
        client.HttpClient netRequest = new client.HttpClient(18, false);
        // The URL is built from fixed pieces with the current page and the playlist id placed
        // between them.
        netRequest.url = stringDecrypt("", 93) + page + stringDecrypt("", 93) + id;
        netRequest.build().enqueue(new SongListRequestCallback(this, binding, executorService));
    }

    private void onLoadMore(FragmentSonglistBinding binding, RefreshLayout event) {
        // page is advanced before the request is sent, so it stays advanced even if that request
        // fails.
        page += 30;
        client.HttpClient netRequest = new client.HttpClient(18, false);
        netRequest.url = stringDecrypt("", 93) + page + stringDecrypt("", 93) + id;
        netRequest.build().enqueue(new MoreSongsRequestCallback(this, binding));
    }

    public ArrayList<HashMap<String, Object>> getListmap() {
        return listmap;
    }

    public void setListmap(ArrayList<HashMap<String, Object>> listmap) {
        this.listmap = listmap;
    }

    public ArrayList<HashMap<String, Object>> getMoreSongs() {
        return moreSongs;
    }

    public void setMoreSongs(ArrayList<HashMap<String, Object>> moreSongs) {
        this.moreSongs = moreSongs;
    }

    public static void loadSongList(SongListFragment fragment, FragmentSonglistBinding binding, ExecutorService executorService) {
        fragment.requestSongs(binding, executorService);
    }

    public static void onRefreshTrigger(SongListFragment fragment, FragmentSonglistBinding binding, RefreshLayout event) {
        fragment.onRefresh(binding, event);
    }

    public static void onLoadMoreTrigger(SongListFragment fragment, FragmentSonglistBinding binding, RefreshLayout event) {
        fragment.onLoadMore(binding, event);
    }

    /**
     * Builds a new SongListAdapter over the fragment's current listmap on each call, and sends
     * item taps to HomeSongsAdapter.navigateToSongDetail.
     */
    public static void showSongs(SongListFragment fragment, FragmentSonglistBinding binding) {
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        BaseAdapter<HashMap<String, Object>> songListAdapter = new SongListAdapter(fragment.listmap);
        songListAdapter.setOnItemClickListener(HomeSongsAdapter::navigateToSongDetail);
        binding.rv.setAdapter(songListAdapter);
    }

    /**
     * Any exception during the conversion is printed and an empty string is returned.
     */
    public static String stringDecrypt(String input, int seed) {
        try {
            int c = seed ^ 0x3e;
            byte[] bytes = new byte[input.length()/2];
            final char[] chars = input.toCharArray();
            for (int x=0; x<bytes.length; x++) {
                bytes[x] = (byte) (
                        "".indexOf(chars[(x*2)]) << 0x4 |
                         "".indexOf(chars[(x*2+1)]));
            }
            bytes[0] = (byte) (39 ^ bytes[0]);
            for (int x=1; x<bytes.length; x++) {
                bytes[x] = (byte) (bytes[x-1] ^ bytes[x] ^ c);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
