/*
 * Handles the response of the song search request for SearchSongFragment, taking one of two paths
 * chosen by refresh. A refresh parses the JSON, replaces listmap with the result array, rebuilds
 * data from scratch with three string fields per row, and installs a new SearchSongAdapter whose
 * item and more clicks both go to SearchSongItemClickListener. A load-more stores the page in
 * listmap1, appends its rows to data and listmap, and reports the inserted range to the existing
 * adapter. Either path sends any exception to onFailure, which ends the refresh and load-more as
 * failed.
 */
package com.dradeza.musicplayer.ui.search;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.ui.search.adapter.SearchSongAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.utils.AppUtils;


    public final class SearchSongCallback extends callback.ResultCallback {
        public final SearchSongFragment fragment;
        public final boolean refresh;

        public SearchSongCallback(SearchSongFragment fragment, boolean refresh) {
            this.fragment = fragment;
            this.refresh = refresh;
        }

        @Override
        public final void onSuccess(Object s) {
            String json = ((String) s);
            if (refresh) {
                try {
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The nested value is written back to JSON and read again so that each row
                    // becomes a HashMap. A missing key yields null, which requireNonNull turns
                    // into an exception that onFailure handles.
                    SearchSongFragment.setListmap(fragment, Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decryptString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType())));
                    // data is cleared so that its rows line up one for one with the new listmap.
                    SearchSongFragment.getData(fragment).clear();
                    for (HashMap<String, Object> stringObjectHashMap : SearchSongFragment.getListmap(fragment)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // String.valueOf stores a missing field as the text "null".
                        hashMap.put(decryptString(""), String.valueOf(stringObjectHashMap.get(decryptString(""))));
                        hashMap.put(decryptString(""), String.valueOf(stringObjectHashMap.get(decryptString(""))));
                        // textBetween with an empty end keeps everything after the first start
                        // marker, or gives "" when the marker is absent.
                        hashMap.put(decryptString(""), AppUtils.textBetween(String.valueOf(stringObjectHashMap.get(decryptString(""))), decryptString(""), ""));
                        SearchSongFragment.getData(fragment).add(hashMap);
                    }
                    TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
                    SearchSongAdapter searchSongAdapter = new SearchSongAdapter(SearchSongFragment.getListmap(fragment));
                    searchSongAdapter.setOnItemClickListener(new SearchSongItemClickListener(SearchSongCallback.this));
                    searchSongAdapter.setOnMoreClickListener(new SearchSongItemClickListener(SearchSongCallback.this));
                    fragment.binding.rv.setAdapter(searchSongAdapter);
                    // Reached only when every step above succeeded.
                    fragment.binding.srl.finishRefresh(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(e);
                }
            } else {
                try {
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // There is no requireNonNull here, so a missing key leaves listmap1 null and
                    // the loop below throws, which reaches onFailure.
                    SearchSongFragment.setListmap1(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decryptString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    for (HashMap<String, Object> stringObjectHashMap : SearchSongFragment.getListmap1(fragment)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put(decryptString(""), String.valueOf(stringObjectHashMap.get(decryptString(""))));
                        hashMap.put(decryptString(""), String.valueOf(stringObjectHashMap.get(decryptString(""))));
                        hashMap.put(decryptString(""), AppUtils.textBetween(String.valueOf(stringObjectHashMap.get(decryptString(""))), decryptString(""), ""));
                        // data is not cleared on this path, so it grows page by page alongside
                        // listmap.
                        SearchSongFragment.getData(fragment).add(hashMap);
                    }
                    SearchSongFragment.getListmap(fragment).addAll(SearchSongFragment.getListmap1(fragment));
                    // The insert starts at the old size. For example, 20 rows plus a page of 10
                    // gives 30 - 10 = 20, with a count of 10. A missing adapter throws and reaches
                    // onFailure.
                    Objects.requireNonNull(fragment.binding.rv.getAdapter()).notifyItemRangeInserted(SearchSongFragment.getListmap(fragment).size() - SearchSongFragment.getListmap1(fragment).size(), SearchSongFragment.getListmap1(fragment).size());
                    fragment.binding.srl.finishLoadMore(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(e);
                }
            }
        }

        @Override
        public final void onFailure(Exception e) {
            // A failed page is asked for again by the next load-more.
            if (!refresh) fragment.pageNumber--;
            // Both are ended as failed, since this callback serves either a refresh or a
            // load-more.
            fragment.binding.srl.finishRefresh(false);
            fragment.binding.srl.finishLoadMore(false);
        }

        // Hex-decodes the input, then undoes a chained XOR over the bytes.
        public static String decryptString(String string) {
            try {
                int len = string.length() / 2;
                char[] chars = string.toCharArray();
                byte[] b = new byte[len];
                for (int i = 0; i < len; i++) {
                    int pos = i * 2;
                    b[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
                }
                byte key2 = (byte) 22;
                // Each later byte is XORed with the already decoded byte before it and with 22, so
                // decoding must run strictly left to right.
                b[0] = (byte) (b[0] ^ (byte) 81);
                for (int i = 1; i < len; i++) {
                    b[i] = (byte) (b[i] ^ b[i - 1] ^ key2);
                }
                return new String(b, "");
            } catch (Exception e1) {
                e1.printStackTrace();
                // Any exception gives an empty result instead of propagating.
                return "";
            }
        }
    }
