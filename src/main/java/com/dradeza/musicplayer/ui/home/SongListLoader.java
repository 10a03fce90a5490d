/*
 * Runnable whose job depends on which constructor built it. Built from a SongListRequestCallback
 * (mode 0), it parses the song list response off the UI thread, stores the songs on the fragment
 * and posts a LoadedResultRunnable to the UI thread. Built from a SongListFragment (mode 1), it
 * only calls SongListFragment.loadSongList with the executor. The untyped owner and argument
 * fields hold what each mode needs and are cast back in run.
 */
package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

//后台任务：mode为0时解析歌单请求的结果，否则交给SongListFragment.loadSongList处理
public final class SongListLoader implements Runnable {

    /**
     * Set to 0 or 1 by the constructors; run sends any nonzero value down the fragment path.
     */
    public final int mode;
    //mode为0时是SongListRequestCallback，否则是SongListFragment
    public final Object owner;
    public final FragmentSonglistBinding binding;
    //mode为0时是响应字符串，否则是ExecutorService
    public final Object argument;


    public SongListLoader(SongListRequestCallback callback, String responseString, FragmentSonglistBinding binding) {
        this.mode = 0;
        this.owner = callback;
        this.argument = responseString;
        this.binding = binding;
    }

    public SongListLoader(SongListFragment fragment, FragmentSonglistBinding binding, ExecutorService executor) {
        this.mode = 1;
        this.owner = fragment;
        this.binding = binding;
        this.argument = executor;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            SongListFragment.loadSongList((SongListFragment) owner, binding, (ExecutorService) argument);
            return;
        }
        SongListRequestCallback callback = (SongListRequestCallback) owner;
        String responseString = (String) argument;
        Type type = new TypeToken<HashMap<String,Object>>(){}.getType();
        HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(responseString,type);
        // An empty answer or one without the key (an error reply) takes a failed request's path
        // instead of throwing on this thread.
        if (hashMap == null || hashMap.get(SongListRequestCallback.decodeKey()) == null) {
            callback.onFailure(null);
            return;
        }
        type = new TypeToken<HashMap<String,Object>>(){}.getType();
        // Gson gives nested values as untyped maps and lists, so each level is written back to
        // JSON and parsed again with the target type.
        String c = GsonFactory.getSingletonGson().toJson(hashMap.get(SongListRequestCallback.decodeKey()));
        HashMap<String, Object> hashMap0 = GsonFactory.getSingletonGson().fromJson(c,type);
        type = new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType();
        String s = GsonFactory.getSingletonGson().toJson(hashMap0.get(SongListRequestCallback.decodeKey()));
        // The list sits under the same decoded key one level further in, so the key appears twice
        // in the response. If that inner value is absent, Gson writes it as null and parses null
        // back, so songs is null.
        ArrayList<HashMap<String, Object>> songs = GsonFactory.getSingletonGson().fromJson(s,type);
        // This is set on the executor thread before the UI-thread runnable below is queued, so
        // that runnable finds the new list already stored.
        callback.fragment.setListmap(songs);
        //切换到主线程继续处理
        callback.fragment.context.runOnUiThread(new LoadedResultRunnable(11, callback, binding));
    }
}
