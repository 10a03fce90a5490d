/*
 * Background work whose meaning depends on kind. Kind 0 parses a playlist response and hands the
 * songs to PlaylistFragment. Kind 1 and any other kind pass the response and an executor on to the
 * love-playlist or playlist detail fragment. payload and extra change type with kind, so a
 * mismatched pair fails in run with a ClassCastException.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class PlaylistLoadTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final String json;
    public final Object extra;

    /**
     * Argument order differs from field order: json comes first, obj1 becomes payload and obj2
     * becomes extra.
     */
    public PlaylistLoadTask(int kind, String json, Object obj1, Object obj2) {
        this.kind = kind;
        this.payload = obj1;
        this.json = json;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final FragmentSonglistBinding binding = (FragmentSonglistBinding) extra;
                final PlaylistRefreshCallback callback = (PlaylistRefreshCallback) payload;
                final PlaylistFragment fragment = callback.fragment;
                try {
                    // The song list sits two levels deep in the response.
                    HashMap<String, Object> rootMap = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    Object sectionValue = rootMap.get(PlaylistRefreshCallback.decryptString(""));
                    String sectionJson = GsonFactory.getSingletonGson().toJson(sectionValue);
                    HashMap<String, Object> sectionMap = GsonFactory.getSingletonGson().fromJson(sectionJson, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    Object listValue = sectionMap.get(PlaylistRefreshCallback.decryptString(""));
                    String listJson = GsonFactory.getSingletonGson().toJson(listValue);
                    ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(listJson, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // The songs are stored on this thread before the UI task is posted, so the
                    // posted task finds them in place.
                    PlaylistFragment.setSongs(fragment, list);
                    fragment.context.runOnUiThread(new PlaylistTask(callback, binding, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.context.runOnUiThread(() -> callback.onFailure(e));
                }
                break;
            case 1:
                LovePlaylistDetailFragment.requestMusicList((LovePlaylistDetailFragment) payload, json, (ExecutorService) extra);
                break;
            default:
                PlaylistDetailFragment.fetchMusicList((PlaylistDetailFragment) payload, json, (ExecutorService) extra);
                break;
        }
    }
}
