/*
 * Handles the result of a singer list request in one of two modes fixed at construction. Refresh
 * replaces the fragment's list and installs a new adapter, while load-more appends a page and
 * tells the current adapter which rows were inserted. Parsing takes three Gson passes, each
 * pulling one keyed entry out of a map and re-serializing it for the next type. A parse error, or
 * a missing entry that surfaces as a NullPointerException, goes to onFailure, which stops the
 * indicators and steps the page counter back after a failed load-more.
 */
package com.dradeza.musicplayer.ui.singer;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.ui.singer.adapter.SingerAdapter;

import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.StatelessListener;

public final class SingerListLoadCallback extends callback.ResultCallback {
    // true replaces the list, false appends the next page
    public final boolean isRefresh;
    /**
     * The fragment holds the shared state this class reads and writes: its binding, the page
     * counter, the full singer list and the latest page.
     */
    public final SingerListFragment fragment;

    public SingerListLoadCallback(SingerListFragment fragment, boolean isR) {
        this.fragment = fragment;
        this.isRefresh = isR;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous decoded byte.
    public static String decryptString(String str) {
        try {
            // Each pair of lowercase hex digits yields one byte, and a trailing odd character is
            // ignored.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // These constants differ from SingerDetailCallback.decryptString, so a string encoded
            // for one class does not decode with the other.
            byte key = (byte) 25;
            // An input shorter than two characters leaves the array empty, so reading bytes[0]
            // throws and the catch returns an empty string.
            byte previous = (byte) (bytes[0] ^ 123);
            bytes[0] = previous;
            // Each byte is XORed with the already decoded previous byte and the key, so one wrong
            // input byte also changes every byte after it.
            for (int i2 = 1; i2 < length; i2++) {
                previous = (byte) (previous ^ bytes[i2] ^ key);
                bytes[i2] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Both indicators are ended as failed whatever the mode, which lets this method serve as
        // the single exit for the parse errors caught below.
        this.fragment.binding.srl.finishRefresh(false);
        this.fragment.binding.srl.finishLoadMore(false);
        // A failed page is asked for again by the next load-more.
        if (!this.isRefresh) {
            this.fragment.page--;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        if (this.isRefresh) {
            try {
                HashMap rootMap = GsonFactory.getSingletonGson().fromJson(json, new SingerListResponseToken().getType());
                // If the section key is absent, get returns null, Gson writes it as null and
                // parses it back to a null map, so the next get throws the NullPointerException
                // caught below.
                HashMap sectionMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(rootMap.get(decryptString("1f1c0c0c"))), new SingerListSectionToken().getType());
                SingerListFragment.setListmap(this.fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(sectionMap.get(decryptString("1a0a1f04031e213c031e"))), new SingerListRowsToken().getType()));
                TransitionManager.beginDelayedTransition(this.fragment.binding.rv, new AutoTransition());
                BaseAdapter singerAdapter = new SingerAdapter(SingerListFragment.getListmap(this.fragment));
                singerAdapter.setOnItemClickListener(new StatelessListener(25));
                this.fragment.binding.rv.setAdapter(singerAdapter);
                this.fragment.binding.srl.finishRefresh();
            } catch (JsonSyntaxException | NullPointerException e) {
                e.printStackTrace();
                onFailure(e);
            }
        } else {
            try {
                HashMap rootMap = GsonFactory.getSingletonGson().fromJson(json, new SingerListMoreResponseToken().getType());
                HashMap sectionMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(rootMap.get(decryptString("1f1c0c0c"))), new SingerListMoreSectionToken().getType());
                SingerListFragment.setMoreSingers(this.fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(sectionMap.get(decryptString("1a0a1f04031e213c031e"))), new SingerListMoreRowsToken().getType()));
                // moreSingers holds only the newest page, and this line appends it to the full list.
                SingerListFragment.getListmap(this.fragment).addAll(SingerListFragment.getMoreSingers(this.fragment));
                TransitionManager.beginDelayedTransition(this.fragment.binding.rv, new AutoTransition());
                // Insertion starts at the old size: with 20 rows and a 10-row page the list now
                // holds 30, so rows 20 to 29 are announced.
                Objects.requireNonNull(this.fragment.binding.rv.getAdapter()).notifyItemRangeInserted(SingerListFragment.getListmap(this.fragment).size() - SingerListFragment.getMoreSingers(this.fragment).size(), SingerListFragment.getMoreSingers(this.fragment).size());
                this.fragment.binding.srl.finishLoadMore();
            } catch (JsonSyntaxException | NullPointerException e) {
                e.printStackTrace();
                onFailure(e);
            }
        }
    }
}
