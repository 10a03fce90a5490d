/*
 * Fragment listing singers for the id passed in its arguments, loaded page by page through
 * pull-to-refresh and load-more. lazyLoad starts an automatic refresh, a refresh resets to page 1
 * with clear set, and each load-more raises the page with clear unset. Requests are built by
 * getSingerList and enqueued with a SingerListLoadCallback. Static accessors expose the private
 * lists and actions to other classes in the package.
 */
package com.dradeza.musicplayer.ui.singer;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSingerListBinding;
import com.dradeza.musicplayer.ui.home.adapter.NullAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SingerListFragment extends BaseFragment<FragmentSingerListBinding> {
    private String id;
    private String title;
    /**
     * The current page starts at 1. doRefresh resets it and doLoadMore advances it before each
     * request.
     */
    int page = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> moreSingers = new ArrayList<>();
    private void getSingerList(String id, int page, boolean clear){
        // The URL is the decoded pieces joined with the id and the page number. The clear flag is
        // passed to the load callback unchanged.
        client.HttpClient clientBuilder = new client.HttpClient(18, false);
        clientBuilder.url = stringDecrypt("",84) + id + stringDecrypt("",84) + page + stringDecrypt("",84);
        clientBuilder.build().enqueue(new SingerListLoadCallback(this, clear));
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSingerListBinding viewBind, FragmentActivity context) {
        viewBind.rv.setItemViewCacheSize(999);
        // A NullAdapter over listmap is attached before any data arrives.
        viewBind.rv.setAdapter(new NullAdapter(listmap));
        ViewCompat.setOnApplyWindowInsetsListener(viewBind.srl, new SingerListInsetsListener(this,viewBind));
        // Without arguments no id is read and neither the refresh nor the load-more listener is
        // set, so nothing loads.
        if (getArguments() != null){
            id = getArguments().getString(stringDecrypt("",84));
            viewBind.srl.setOnRefreshListener(new SingerListCallback(this));
            viewBind.srl.setOnLoadMoreListener(new SingerListCallback(this));
        }
    }
    /** 解密字节 */
    public static String stringDecrypt(String str, int key) {
        // Uses the same scheme as the detail screen's decoder: character pairs become bytes
        // through a lookup table. Each byte after the first is then XORed with its decoded
        // predecessor and a value derived from the key. Failures are logged and return an empty
        // string.
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int index = 0; index < len; index++) {
                bytes[index] = (byte) ("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }
            byte prev = (byte) (106 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 105);
            for (int index = 1; index < len; index++) {
                bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ prev);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh(0);
    }
    private void doRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSingerList(id,1,true);
    }
    private void doLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so after a refresh at page 1 the first load-more
        // asks for page 2.
        page++;
        getSingerList(id,page,false);
    }
    public static void onRefresh(SingerListFragment fragment, RefreshLayout refreshLayout) {
        fragment.doRefresh(refreshLayout);
    }
    public static void onLoadMore(SingerListFragment fragment, RefreshLayout refreshLayout) {
        fragment.doLoadMore(refreshLayout);
    }
    public static ArrayList getListmap(SingerListFragment fragment) {
        return fragment.listmap;
    }
    public static ArrayList getMoreSingers(SingerListFragment fragment) {
        return fragment.moreSingers;
    }
    public static void setListmap(SingerListFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }
    public static void setMoreSingers(SingerListFragment fragment, ArrayList moreSingers) {
        fragment.moreSingers = moreSingers;
    }
}
