/*
 * Playlist results page of the search screen. It keeps the last keyword, and its pull-to-refresh
 * and load-more listeners turn that keyword into paged HTTP requests whose responses go to
 * SearchPlaylistHandler. search(String) from the parent starts a refresh if the view exists;
 * otherwise onInitView starts it once the view is built. Static accessors let other classes read
 * and replace the result lists.
 */
package com.dradeza.musicplayer.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSearchSongBinding;
import com.dradeza.musicplayer.ui.home.adapter.NullAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchPlaylistFragment extends BaseFragment<FragmentSearchSongBinding> {
    /**
     * Page of the last request. Refresh resets it to 0 and load-more increments it before asking,
     * so a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    int pageIndex = 0;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    private String name;

    private void refreshSearch(RefreshLayout refreshLayout) {
        // cleanStatus is true only here and false for load-more, and it is passed on to the
        // response handler.
        pageIndex = 0;
        search(name, 0, true);
    }

    private void loadMoreSearch(RefreshLayout refreshLayout) {
        pageIndex++;
        search(name, pageIndex, false);
    }

    public static void onRefresh(SearchPlaylistFragment fragment, RefreshLayout refreshLayout) {
        fragment.refreshSearch(refreshLayout);
    }

    public static void onLoadMore(SearchPlaylistFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadMoreSearch(refreshLayout);
    }

    @Override
    public void lazyLoad() {
    }

    public void search(String name) {
        this.name = name;
        // A page the pager has not created yet runs the search when its view is made.
        if (binding != null) binding.srl.autoRefresh(0);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentSearchSongBinding binding, FragmentActivity activity) {
        // A cache of 999 item views keeps nearly every row bound instead of recycled.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(new NullAdapter(listmap));
        binding.srl.setOnRefreshListener(this::refreshSearch);
        binding.srl.setOnLoadMoreListener(this::loadMoreSearch);
        // autoRefresh fires the refresh listener, so a keyword set before the view existed is
        // searched from page 0 here.
        if (name != null) binding.srl.autoRefresh(0);
    }

    private void search(String name, int pageIndex, boolean cleanStatus) {
        // The request is enqueued asynchronously. The page index and keyword are spliced between
        // three decoded URL pieces.
        client.HttpClient searchRequest = new client.HttpClient(18, false);
        searchRequest.url = stringDecrypt("", 86) + pageIndex + stringDecrypt("", 86) + name + stringDecrypt("", 86);
        searchRequest.build().enqueue(new SearchPlaylistHandler(this, cleanStatus));
    }

    // Decodes a hex string and undoes the chained XOR applied to its bytes
    public static String stringDecrypt(String data, int factor) {
        // Same decoding as SearchFragment.stringDecrypt, but the first byte uses 0x17 and the key
        // is 0x26 ^ factor, so 86 gives 0x70.
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int h = "".indexOf(chars[i * 2]) << 4;
                int l = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (h | l);
            }
            byte key = (byte) (0x26 ^ factor);
            bytes[0] ^= 0x17;
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * These accessors return and replace the list fields themselves, not copies.
     */
    public static ArrayList getListmap(SearchPlaylistFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(SearchPlaylistFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static ArrayList getListmap1(SearchPlaylistFragment fragment) {
        return fragment.listmap1;
    }

    public static void setListmap1(SearchPlaylistFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }
}
