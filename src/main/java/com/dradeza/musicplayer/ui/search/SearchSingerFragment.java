/*
 * Shows a paged list of singer search results. search stores the query and starts a refresh. A
 * refresh resets pageNumber to 0 and requests with refresh set, while load-more pre-increments
 * pageNumber and requests with refresh clear. Each request URL joins the page and the query
 * between pieces decoded by stringDecrypt. The response goes to SearchSingerResultHandler, which
 * reads and replaces the list fields through the static accessors.
 */
package com.dradeza.musicplayer.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSearchSongBinding;
import com.dradeza.musicplayer.ui.home.adapter.NullAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchSingerFragment extends BaseFragment<FragmentSearchSongBinding> {
    /**
     * This list object goes to the adapter in onInitView, so replacing the field through
     * setListmap does not change the list the adapter already holds.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * Zero-based page index; after a refresh, the first load-more requests page 1.
     */
    int pageNumber = 0;
    private String name;

    @Override
    public void lazyLoad() {
    }

    public void search(String name){
        this.name = name;
        // A page the pager has not created yet runs the search when its view is made.
        if (binding != null) binding.srl.autoRefresh(0);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSearchSongBinding binding, FragmentActivity context) {
        // Keeps up to 999 off-screen item views cached instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(new NullAdapter(listmap));
        binding.srl.setOnRefreshListener(new SearchSingerListener(this));
        binding.srl.setOnLoadMoreListener(new SearchSingerListener(this));
        if (name != null) binding.srl.autoRefresh(0);
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        pageNumber = 0;
        search(name, 0, true);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        search(name, ++pageNumber, false);
    }

    public static void onLoadMore(SearchSingerFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadNextPage(refreshLayout);
    }

    public static void onRefresh(SearchSingerFragment fragment, RefreshLayout refreshLayout) {
        fragment.refreshFirstPage(refreshLayout);
    }

    public static ArrayList getListmap(SearchSingerFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getListmap1(SearchSingerFragment fragment) {
        return fragment.listmap1;
    }

    public static void setListmap(SearchSingerFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setListmap1(SearchSingerFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }

    private void search(String name, int page, boolean refresh) {
        client.HttpClient request = new client.HttpClient(18, false);
        // Key 98 is used for all three URL pieces, and the page number and the query are
        // concatenated as they are.
        request.url = stringDecrypt("", 98) + page + stringDecrypt("", 98) + name + stringDecrypt("", 98);
        request.build().enqueue(new SearchSingerResultHandler(this, refresh));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key
    public static String stringDecrypt(String text, int key) {
        try {
            int length = text.length() / 2;
            char[] chararray = text.toCharArray();
            byte[] bytearray = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int n1 = "".indexOf(chararray[pos]) << 4;
                int n2 = "".indexOf(chararray[pos + 1]);
                bytearray[i] = (byte) (n1 | n2);
            }
            // With key 98 the mask is 98 ^ 71 = 37.
            byte factor = (byte) (key ^ 71);
            // The first byte is masked only with 47. Input shorter than two characters leaves the
            // array empty, so this index throws and the method returns an empty string.
            byte temp = (byte) (bytearray[0] ^ 47);
            bytearray[0] = temp;
            for (int i = 1; i < length; i++) {
                // Each output byte mixes in the previous decoded byte, so an error in one byte
                // carries into every later one.
                temp = (byte) (temp ^ bytearray[i] ^ factor);
                bytearray[i] = temp;
            }
            return new String(bytearray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
