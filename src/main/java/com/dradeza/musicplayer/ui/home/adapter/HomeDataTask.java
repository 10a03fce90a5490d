/*
 * Parses home-screen JSON responses and applies the results to item bindings, with one branch per
 * type code. Types 0, 1 and 3 are queued by the banner, artists and songs callbacks on an
 * executor, so they parse off the UI thread. They then post their results to the UI thread: type 0
 * as a HomeUiUpdateTask, types 1 and 3 as new HomeDataTasks of types 2 and 4 that set adapters on
 * the RecyclerViews. Types 5, 6 and any other value pass the payload straight to static adapter
 * methods.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeArtistsBinding;
import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;
import com.dradeza.musicplayer.databinding.ItemHomeSongsBinding;
import com.dradeza.musicplayer.ui.home.BangListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.StatelessListener;

public final class HomeDataTask implements Runnable {
    /**
     * Picks the branch in run; type and payload must match, because each branch casts target,
     * payload and binding without checking.
     */
    public final int type;
    public final Object target;
    /**
     * A JSON String for types 0, 1 and 3, a list of maps for 2 and 4, and a map for the rest; a
     * mismatch throws ClassCastException.
     */
    public final Serializable payload;
    public final ViewBinding binding;

    public HomeDataTask(Object target, Serializable payload, ViewBinding binding, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                HomeBannerCallback cb = (HomeBannerCallback) target;
                // Gson parses the whole response into a generic map whose nested values come back
                // as untyped maps and lists.
                HashMap<String, Object> rawItems = GsonFactory.getSingletonGson().fromJson(
                        (String) payload,
                        new TypeToken<HashMap<String, Object>>(){}.getType()
                );

                // Serialising the nested value and parsing it again converts it into a typed list
                // of maps; if the key is absent the round trip yields null and the size call below
                // throws.
                ArrayList<HashMap<String, Object>> bangLists = GsonFactory.getSingletonGson().fromJson(
                        GsonFactory.getSingletonGson().toJson(rawItems.get(HomeBannerCallback.decryptString("037c76727f"))),
                        new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
                );

                // The fragments are created here, off the UI thread, but only attached once
                // runOnUiThread posts the HomeUiUpdateTask; that call requires the adapter's
                // context to be an Activity.
                ArrayList<Fragment> frags = new ArrayList<>();
                ArrayList<String> title = new ArrayList<>();
                // frags and title grow together, so index i of each refers to the same entry of
                // bangLists and the tabs line up with the pages.
                for (int i = 0; i < bangLists.size(); i++) {
                    Bundle bundle = new Bundle();
                    // Each page fragment receives its entry's nested value re-encoded as a JSON
                    // string in its arguments Bundle.
                    bundle.putString(HomeBannerCallback.decryptString("097a"), GsonFactory.getSingletonGson().toJson(
                            bangLists.get(i).get(HomeBannerCallback.decryptString("037c76727f"))));
                    Fragment f = new BangListFragment();
                    f.setArguments(bundle);
                    frags.add(f);
                    // String.valueOf turns a missing title into the text "null" instead of
                    // throwing.
                    title.add(String.valueOf(bangLists.get(i).get(HomeBannerCallback.decryptString("047a6d6a787b7f"))));
                }
                ((Activity) cb.adapter.context).runOnUiThread(
                        new HomeUiUpdateTask(cb, frags, (ItemHomeBannerBinding) binding, title, 0)
                );
                break;
            }
            case 1: {
                // Descends two levels of nested maps to reach the artists list, then posts a type
                // 2 task carrying that list to the UI thread, reusing this class for the view
                // work.
                HomeArtistsCallback cb = (HomeArtistsCallback) target;
                HashMap<String, Object> rawItem = GsonFactory.getSingletonGson().fromJson(
                        (String) payload,
                        new TypeToken<HashMap<String, Object>>(){}.getType()
                );

                HashMap<String, Object> resultItem = GsonFactory.getSingletonGson().fromJson(
                        GsonFactory.getSingletonGson().toJson(rawItem.get(HomeArtistsCallback.decryptString("74091919"))),
                        new TypeToken<HashMap<String, Object>>(){}.getType()
                );

                ArrayList<HashMap<String, Object>> gsList = GsonFactory.getSingletonGson().fromJson(
                        GsonFactory.getSingletonGson().toJson(resultItem.get(HomeArtistsCallback.decryptString("711f0a11160b3429160b"))),
                        new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
                );
                ((Activity) cb.adapter.context).runOnUiThread(
                        new HomeDataTask(cb, gsList, (ItemHomeArtistsBinding) binding, 2)
                );
                break;
            }
            case 2: {
                // Runs on the UI thread as posted by type 1; the delayed transition on the home
                // RecyclerView animates the layout change caused by filling this row.
                ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) payload;
                TransitionManager.beginDelayedTransition(
                        ((HomeArtistsCallback) target).adapter.fragmentHomeBinding.rv,
                        new AutoTransition()
                );
                BaseAdapter<HashMap<String, Object>> gsAdapter = new SingerAdapter(list);
                gsAdapter.setOnItemClickListener(new StatelessListener(18));
                ItemHomeArtistsBinding artistsBinding = (ItemHomeArtistsBinding) binding;
                // Keeps up to 30 off-screen item views ready to reuse instead of sending them to
                // the shared recycled pool.
                artistsBinding.gsList.setItemViewCacheSize(30);
                artistsBinding.gsList.setAdapter(gsAdapter);
                break;
            }
            case 3: {
                // Same two-step descent as the artists path; decryptString takes no input, so both
                // lookups below use the same key at two nesting levels.
                HomeSongsCallback cb = (HomeSongsCallback) target;
                HashMap<String, Object> rawItem = GsonFactory.getSingletonGson().fromJson(
                        (String) payload,
                        new TypeToken<HashMap<String, Object>>(){}.getType()
                );

                HashMap<String, Object> resultItem = GsonFactory.getSingletonGson().fromJson(
                        GsonFactory.getSingletonGson().toJson(rawItem.get(HomeSongsCallback.decryptString())),
                        new TypeToken<HashMap<String, Object>>(){}.getType()
                );

                ArrayList<HashMap<String, Object>> gdList = GsonFactory.getSingletonGson().fromJson(
                        GsonFactory.getSingletonGson().toJson(resultItem.get(HomeSongsCallback.decryptString())),
                        new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
                );
                ((Activity) cb.adapter.context).runOnUiThread(
                        new HomeDataTask(cb, gdList, (ItemHomeSongsBinding) binding, 4)
                );
                break;
            }
            case 4: {
                // Posted by type 3; mirrors type 2 for songs, using SongListAdapter and a view
                // cache of 21 items.
                ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) payload;
                TransitionManager.beginDelayedTransition(
                        ((HomeSongsCallback) target).adapter.fragmentHomeBinding.rv,
                        new AutoTransition()
                );

                SongListAdapter adapter = new SongListAdapter(list);
                ItemHomeSongsBinding gdBinding = (ItemHomeSongsBinding) binding;
                gdBinding.gdList.setItemViewCacheSize(21);
                gdBinding.gdList.setAdapter(adapter);
                break;
            }
            case 5: {
                // Types 5, 6 and the default hand the payload, cast to a map, to static adapter
                // methods with the target cast to that adapter type; any unknown code ends in the
                // songs branch.
                HomeBannerAdapter.loadBannerData(
                        (HomeBannerAdapter) target,
                        (HashMap<String, Object>) payload,
                        (ItemHomeBannerBinding) binding
                );
                break;
            }
            case 6: {
                HomeArtistsAdapter.loadArtists(
                        (HomeArtistsAdapter) target,
                        (HashMap<String, Object>) payload,
                        (ItemHomeArtistsBinding) binding
                );
                break;
            }
            default: {
                HomeSongsAdapter.loadSongs(
                        (HomeSongsAdapter) target,
                        (HashMap<String, Object>) payload,
                        (ItemHomeSongsBinding) binding
                );
                break;
            }
        }
    }
}
