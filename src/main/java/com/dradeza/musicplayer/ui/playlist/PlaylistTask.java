/*
 * Parses song lists for the playlist screens and updates their views, with the work chosen by
 * taskId. Ids 0 and 1 take a JSON response string, pull one nested object out of it and then a
 * list of song maps from that object. They store that list on the fragment and rebuild the
 * fragment's data list with three string fields per song. They then post two update tasks to the
 * UI thread, or report a parse failure to the callback. Any other id takes a list screen's
 * binding, ends its refresh and installs a new adapter built from the fragment's songs.
 */
package com.dradeza.musicplayer.ui.playlist;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.dradeza.musicplayer.ui.home.adapter.SongListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.dradeza.musicplayer.StatelessListener;

public final class PlaylistTask implements Runnable {
    public final int taskId;
    public final callback.ResultCallback callback;
    public final Object argument;

    public PlaylistTask(callback.ResultCallback callback, Object argument, int taskId) {
        this.taskId = taskId;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The task id selects which screen this task works for
        switch (this.taskId) {
            case 0:
                String response = (String) this.argument;
                LovePlaylistCallback holder = (LovePlaylistCallback) this.callback;
                try {
                    // The response is parsed to a map. Nested values are re-serialized with toJson
                    // and parsed again, so each comes back as a HashMap or an ArrayList of
                    // HashMaps through the given TypeToken.
                    HashMap map = (HashMap) GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // If the key is absent, toJson(null) yields "null" and fromJson returns null.
                    // The next get then throws NullPointerException, which the catch below turns
                    // into onFailure.
                    HashMap returnHashMap = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(LovePlaylistCallback.decrypt("133e2e2e"))), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // This replaces the fragment's list, and the play queue built below replaces
                    // the previous one.
                    LovePlaylistDetailFragment.setListmap(holder.fragment, (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(returnHashMap.get(LovePlaylistCallback.decrypt("1a233d2131343e213c"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    // The data list is cleared before it is refilled, so rows from an earlier load
                    // do not remain after a reload.
                    LovePlaylistDetailFragment.getData(holder.fragment).clear();
                    Iterator it = LovePlaylistDetailFragment.getListmap(holder.fragment).iterator();
                    while (it.hasNext()) {
                        HashMap e = (HashMap) it.next();
                        HashMap hashMap = new HashMap();
                        // Each output row keeps three values as strings. String.valueOf stores a
                        // missing value as the text "null" rather than null.
                        hashMap.put(LovePlaylistCallback.decrypt("0326262332"), String.valueOf(e.get(LovePlaylistCallback.decrypt("19343733"))));
                        hashMap.put(LovePlaylistCallback.decrypt("16283d26213c"), String.valueOf(e.get(LovePlaylistCallback.decrypt("16283d26213c"))));
                        hashMap.put(LovePlaylistCallback.decrypt("072a2e27"), String.valueOf(e.get(LovePlaylistCallback.decrypt("052036"))));
                        LovePlaylistDetailFragment.getData(holder.fragment).add(hashMap);
                    }
                    // All list work runs on the calling thread. Only the refresh's end and the list
                    // rebuild are posted to the UI thread, and only after every row has been added.
                    holder.fragment.context.runOnUiThread(new PlaylistRefreshTask(holder, 0));
                    holder.fragment.context.runOnUiThread(new PlaylistRefreshTask(holder, 2));
                    return;
                } catch (JsonSyntaxException e2) {
                    e2.printStackTrace();
                    // Both malformed JSON and missing fields end here. The task returns without
                    // posting either UI update.
                    holder.onFailure(e2);
                    return;
                } catch (NullPointerException e3) {
                    e3.printStackTrace();
                    holder.onFailure(e3);
                    return;
                }
            case 1:
                String response2 = (String) this.argument;
                PlaylistDetailCallback playlistDetailCallback = (PlaylistDetailCallback) this.callback;
                try {
                    HashMap returnHashMap2 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) GsonFactory.getSingletonGson().fromJson(response2, new TypeToken<HashMap<String, Object>>() {
                    }.getType())).get(PlaylistDetailCallback.decrypt("135d4d4d"))), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    PlaylistDetailFragment.setSongs(playlistDetailCallback.fragment, (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(returnHashMap2.get(PlaylistDetailCallback.decrypt("1a405e4252575d425f"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    PlaylistDetailFragment.getData(playlistDetailCallback.fragment).clear();
                    Iterator it2 = PlaylistDetailFragment.getSongs(playlistDetailCallback.fragment).iterator();
                    while (it2.hasNext()) {
                        HashMap e6 = (HashMap) it2.next();
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put(PlaylistDetailCallback.decrypt("0345454051"), String.valueOf(e6.get(PlaylistDetailCallback.decrypt("19575450"))));
                        hashMap2.put(PlaylistDetailCallback.decrypt("164b5e45425f"), String.valueOf(e6.get(PlaylistDetailCallback.decrypt("164b5e45425f"))));
                        hashMap2.put(PlaylistDetailCallback.decrypt("07494d44"), String.valueOf(e6.get(PlaylistDetailCallback.decrypt("054355"))));
                        PlaylistDetailFragment.getData(playlistDetailCallback.fragment).add(hashMap2);
                    }
                    // These are posted in the same order as in case 0: task 0 first, then task 2.
                    playlistDetailCallback.fragment.context.runOnUiThread(new PlaylistDetailUpdateTask(playlistDetailCallback, 0));
                    playlistDetailCallback.fragment.context.runOnUiThread(new PlaylistDetailUpdateTask(playlistDetailCallback, 2));
                    return;
                } catch (JsonSyntaxException e7) {
                    e7.printStackTrace();
                    playlistDetailCallback.onFailure(e7);
                    return;
                } catch (NullPointerException e8) {
                    e8.printStackTrace();
                    playlistDetailCallback.onFailure(e8);
                    return;
                }
            default:
                // This branch touches views, so it must run on the main thread.
                PlaylistRefreshCallback playlistCallback = (PlaylistRefreshCallback) this.callback;
                FragmentSonglistBinding fragmentSonglistBinding = (FragmentSonglistBinding) this.argument;
                // The transition is started before the adapter swap so that the change inside rv
                // is animated.
                TransitionManager.beginDelayedTransition(fragmentSonglistBinding.rv, new AutoTransition());
                fragmentSonglistBinding.srl.finishRefresh(true);
                // A new adapter is built on every run from the fragment's current songs, and
                // setAdapter replaces the previous one.
                BaseAdapter songListAdapter = new SongListAdapter(PlaylistFragment.getSongs(playlistCallback.fragment));
                songListAdapter.setOnItemClickListener(new StatelessListener(22));
                fragmentSonglistBinding.rv.setAdapter(songListAdapter);
                return;
        }
    }
}
