/*
 * Appends the next page of playlist songs to PlaylistFragment's list when a load-more request
 * returns. onSuccess reads the response as a JSON string and takes the value under the
 * decryptKey() key. It then takes the value under that same key one level down and reads it as a
 * list of song maps. It stores the list with setMoreSongs, appends it to getSongs and tells the
 * list's adapter which range was inserted. Any failure, including an exception while parsing or
 * updating, goes through onFailure, which ends the load-more as failed and moves fragment.page
 * back by 30.
 */
package com.dradeza.musicplayer.ui.playlist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;


public final class PlaylistLoadMoreCallback extends callback.ResultCallback {
    public final PlaylistFragment fragment;
    public final FragmentSonglistBinding binding;

    public PlaylistLoadMoreCallback(PlaylistFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    // Decodes a fixed four-byte obfuscated key with a chained XOR.
    public static String decryptKey() {
        // Each two chars become one byte by nibble lookup. The first byte is XORed with 0x28 and
        // each later byte with the already decoded byte before it and 97, so decoding must run
        // left to right; e.g. raw 0x10 after a decoded 0x41 gives 0x10 ^ 0x41 ^ 0x61 = 0x30. Any
        // exception is printed and the empty string returned.
        try {
            char[] hexChars = "".toCharArray();
            byte[] keyBytes = new byte[4];
            for (int i = 0; i < keyBytes.length; i++) {
                keyBytes[i] = (byte) (("" .indexOf(hexChars[i * 2]) << 4) | "" .indexOf(hexChars[i * 2 + 1]));
            }
            byte keysub = 97;
            keyBytes[0] = (byte) (keyBytes[0] ^ 0x28);
            for (int i = 1; i < keyBytes.length; i++) {
                keyBytes[i] = (byte) (keyBytes[i] ^ keyBytes[i - 1] ^ keysub);
            }
            return new String(keyBytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        binding.srl.finishLoadMore(false);
        // A failed page is asked for again by the next load-more.
        fragment.page -= 30;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast sits outside the try, so a non-String response throws here without reaching
        // onFailure.
        String data1 = (String) response;
        PlaylistFragment fragment = this.fragment;
        FragmentSonglistBinding binding2 = this.binding;
        try {
            HashMap<String, Object> data1Map = GsonFactory.getSingletonGson().fromJson(data1, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            Object msgObj1 = data1Map.get(decryptKey());
            // Writing the generic value back to JSON and parsing it again turns it into a typed
            // HashMap; a missing key gives null, which makes data4 null so the next get throws
            // into the catch.
            String data3 = GsonFactory.getSingletonGson().toJson(msgObj1);
            HashMap<String, Object> data4 = GsonFactory.getSingletonGson().fromJson(data3, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            Object msgObj2 = data4.get(decryptKey());
            String data6 = GsonFactory.getSingletonGson().toJson(msgObj2);
            ArrayList<HashMap<String, Object>> data5 = GsonFactory.getSingletonGson().fromJson(data6, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            PlaylistFragment.setMoreSongs(fragment, data5);
            // The transition is begun before the list changes so that the insertion is animated.
            TransitionManager.beginDelayedTransition(binding2.rv, new AutoTransition());
            PlaylistFragment.getSongs(fragment).addAll(PlaylistFragment.getMoreSongs(fragment));
            binding2.rv.setItemViewCacheSize(PlaylistFragment.getSongs(fragment).size());
            RecyclerView.Adapter adapter = binding2.rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The inserted range starts at the new total minus the page size, e.g. 30 old plus 30
            // new songs notifies 30 items from index 30.
            adapter.notifyItemRangeInserted(PlaylistFragment.getSongs(fragment).size() - PlaylistFragment.getMoreSongs(fragment).size(), PlaylistFragment.getMoreSongs(fragment).size());
            binding2.srl.finishLoadMore(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            onFailure(ex);
        }
    }
}
