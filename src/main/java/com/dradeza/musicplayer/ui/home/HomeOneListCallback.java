/*
 * Handles the banner-list reply for the home page. It parses the JSON text into a map, requires
 * one entry to be present, and posts the whole map in a one-element list to the fragment's main
 * handler as result type 6. Request errors and parse errors both report code 1 through
 * HomeOneFragment.handleLoadResult.
 */
package com.dradeza.musicplayer.ui.home;

import com.dradeza.musicplayer.ui.home.adapter.HomeBannerAdapter;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HomeOneListCallback extends callback.ResultCallback {
    public final HomeOneFragment fragment;

    public HomeOneListCallback(HomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        HomeOneFragment.handleLoadResult(fragment, 1);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        final HomeOneFragment fragment = this.fragment;
        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(str, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // An empty answer or one without the banner list's key (an error reply) takes the
            // failure path below.
            Objects.requireNonNull(hashMap.get(HomeBannerAdapter.stringDecrypt("", 126)));
            ArrayList arrayList = new ArrayList();
            // The whole top-level map is passed on, not only the checked entry, so the receiver
            // reads the entry itself.
            arrayList.add(hashMap);
            HomeOneFragment.getMainHandler(fragment).post(new LoadedResultRunnable(6, this, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
            HomeOneFragment.handleLoadResult(fragment, 1);
        }
    }
}
