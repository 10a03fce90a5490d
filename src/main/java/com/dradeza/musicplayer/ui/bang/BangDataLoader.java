/*
 * Turns a JSON response string into the fragment's two shared lists: listmap holds the raw row
 * maps and data holds simplified string maps. It must finish before the UI-thread steps it posts,
 * because BangRefreshRunnable mode 2 builds the adapter from listmap and mode 1 ends the refresh
 * as successful.
 */
package com.dradeza.musicplayer.ui.bang;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses the response into the fragment's lists, then posts the refresh's end and the adapter
 * rebuild to the UI thread; a response that does not parse ends the refresh as failed.
 */
public final class BangDataLoader implements Runnable {
    public final BangTaskCallback host;
    public final String json;

    public BangDataLoader(BangTaskCallback host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public final void run() {
        String jsonData = this.json;
        BangTaskCallback fragmentHost = host;
        BangDetailFragment fragment = fragmentHost.fragment;

        try {
            // Parsing into a generic map leaves nested values in Gson's own map and list types.
            // The next line therefore serializes the list again and parses it back as typed row
            // maps.
            HashMap<String, Object> root = GsonFactory.getSingletonGson().fromJson(jsonData, new TypeToken<HashMap<String, Object>>() {}.getType());
            Object listData = root.get(BangTaskCallback.decryptString("4b534d5141444e514c"));
            BangDetailFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listData), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            // data is cleared before it is refilled, so repeated loads do not append duplicates.
            // Each source row adds exactly one entry.
            BangDetailFragment.getData(fragment).clear();
            for (HashMap<String, Object> item : BangDetailFragment.getListmap(fragment)) {
                HashMap<String, String> newItem = new HashMap<>();
                // String.valueOf turns a missing key into the text "null" rather than throwing.
                newItem.put(BangTaskCallback.decryptString("5256565342"), String.valueOf(item.get(BangTaskCallback.decryptString("48444743"))));
                newItem.put(BangTaskCallback.decryptString("47584d56514c"), String.valueOf(item.get(BangTaskCallback.decryptString("47584d56514c"))));
                newItem.put(BangTaskCallback.decryptString("565a5e57"), String.valueOf(item.get(BangTaskCallback.decryptString("4f46"))));
                BangDetailFragment.getData(fragment).add(newItem);
            }
            fragment.context.runOnUiThread(new BangRefreshRunnable(fragmentHost, 1));
            fragment.context.runOnUiThread(new BangRefreshRunnable(fragmentHost, 2));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            fragmentHost.onFailure(e);
        }
    }
}
