/*
 * Paged song search with the same flow as the singer page. search records the query and triggers a
 * refresh, a refresh restarts at page 0, and load-more asks for the next page. searchSong builds
 * the URL from the page, the query and pieces from stringDecrypt. SearchSongCallback receives the
 * response together with the refresh flag. Static getters and setters give that callback access to
 * the private listmap, listmap1 and data.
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

public class SearchSongFragment extends BaseFragment<FragmentSearchSongBinding> {
    int pageNumber = 0;
    private String name;
    /**
     * This list is handed to the adapter in onInitView, so a later setListmap changes the field
     * but not the adapter's list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    @Override
    public void lazyLoad() {
    }

    public void search(String name) {
        this.name = name;
        // A page the pager has not created yet runs the search when its view is made.
        if (binding != null) binding.srl.autoRefresh(0);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSearchSongBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(new NullAdapter(listmap));
        binding.srl.setOnRefreshListener(new SearchSongListener(this));
        binding.srl.setOnLoadMoreListener(new SearchSongListener(this));
        if (name != null) binding.srl.autoRefresh(0);
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        pageNumber = 0;
        searchSong(name, 0, true);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Because of the pre-increment, the page after 0 is requested as 1, and 0 is not requested
        // again until a refresh resets the counter.
        searchSong(name, ++pageNumber, false);
    }

    public static void onRefresh(SearchSongFragment fragment, RefreshLayout refreshLayout) {
        fragment.refreshFirstPage(refreshLayout);
    }

    public static void onLoadMore(SearchSongFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadNextPage(refreshLayout);
    }

    public static ArrayList getData(SearchSongFragment fragment) {
        return fragment.data;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchSongFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getListmap1(SearchSongFragment fragment) {
        return fragment.listmap1;
    }

    public static void setListmap(SearchSongFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setListmap1(SearchSongFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }

    private void searchSong(String name, int page, boolean refresh) {
        client.HttpClient request = new client.HttpClient(18, false);
        // All three URL pieces use key 105, and the page and name are joined in as they are.
        request.url = stringDecrypt("", 105) + page + stringDecrypt("" , 105) + name + stringDecrypt("" , 105);
        request.build().enqueue(new SearchSongCallback(this, refresh));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key
    public static String stringDecrypt (String string, int b) {

        try {
            int k = string.length() / 2;
            byte[] arr = new byte[k];
            char[] chararray = string.toCharArray();
            for (int i = 0; i < k; i++) {
                // Each pair of characters becomes one byte: the first character's index in the
                // lookup string is the high nibble and the second's is the low nibble.
                byte o = (byte) (("".indexOf(chararray[2 * i]) << 4) | "".indexOf(chararray[2 * i + 1]));
                arr[i] = o;
            }

            // With key 105 the mask is 105 ^ 'r' (114) = 27.
            byte cation = (byte) (b ^ 'r');
            byte sex;
            // The first byte is masked only with '9' (57). An empty array makes this index throw,
            // so the method returns an empty string.
            byte ftn = (byte) (arr[0] ^ '9');
            arr[0] = ftn;
            for (int i = 1; i < arr.length; i++) {
                sex = arr[i];
                // Each byte is XORed with the decoded byte before it and the mask, so decoding
                // must go strictly left to right.
                ftn = (byte) (ftn ^ sex ^ cation);
                arr[i] = ftn;
            }
            return new String(arr, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
