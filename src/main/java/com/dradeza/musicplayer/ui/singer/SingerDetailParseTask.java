/*
 * Parses a singer's song list response and feeds it to the detail fragment. The JSON is read as a
 * map and one section is pulled out, re-serialized and read again as a map; the song array is then
 * handled the same way, so each level gets its own type token. The raw song list becomes the
 * fragment's list map, and a flattened copy with three string fields per song is rebuilt in the
 * fragment's data list. Two UI-thread updaters then finish the refresh as a success and bind the
 * list.
 */
package com.dradeza.musicplayer.ui.singer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class SingerDetailParseTask implements Runnable {

    public final SingerDetailCallback owner;
    public final String json;

    public SingerDetailParseTask(SingerDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run() {
        String jsonString = this.json;
        SingerDetailCallback owner = this.owner;
        SingerDetailFragment fragment = owner.fragment;
        try {
            Gson gson = GsonFactory.getSingletonGson();
            Type mapType = new SingerSongsResponseToken().getType();
            // Gson returns null for empty input, so a missing root or section surfaces as a
            // NullPointerException and reaches the catch below.
            HashMap<String, Object> rootMap = gson.fromJson(jsonString, mapType);

            Object rootValue = rootMap.get(SingerDetailCallback.decryptString(""));
            Gson gson2 = GsonFactory.getSingletonGson();
            String sectionJson = gson2.toJson(rootValue);
            Type sectionType = new SingerSongsSectionToken().getType();
            HashMap<String, Object> sectionMap = gson2.fromJson(sectionJson, sectionType);

            Object listValue = sectionMap.get(SingerDetailCallback.decryptString(""));
            Gson gson3 = GsonFactory.getSingletonGson();
            String listJson = gson3.toJson(listValue);
            Type songsType = new SingerSongsToken().getType();
            ArrayList<HashMap<String, Object>> songList =
                    gson3.fromJson(listJson, songsType);
            SingerDetailFragment.setListmap(fragment, songList);
            songList = SingerDetailFragment.getListmap(fragment);
            SingerDetailFragment.getData(fragment).clear();
            // String.valueOf turns a missing field into the text "null" rather than failing, so
            // every song yields an entry.
            for (HashMap<String, Object> song : songList) {
                HashMap<String, Object> entry = new HashMap<>();

                String song2 = SingerDetailCallback.decryptString("");
                String id3 = String.valueOf(song.get(song2));
                entry.put(SingerDetailCallback.decryptString(""), id3);

                String song1 = SingerDetailCallback.decryptString("");
                String id2 = String.valueOf(song.get(song1));
                entry.put(SingerDetailCallback.decryptString(""), id2);

                String key = SingerDetailCallback.decryptString("");
                String id = String.valueOf(song.get(key));
                entry.put(SingerDetailCallback.decryptString(""), id);

                SingerDetailFragment.getData(fragment).add(entry);
            }

            // The two updaters are handed over in this order, so the refresh indicator is finished
            // before the list is bound. Off the UI thread both are queued in order, and on it they
            // run at once.
            fragment.context.runOnUiThread(new SingerDetailUiUpdater(owner, 1));
            fragment.context.runOnUiThread(new SingerDetailUiUpdater(owner, 2));
        } catch (JsonSyntaxException | NullPointerException exception) {
            exception.printStackTrace();
            owner.onFailure(exception);
        }
    }
}
