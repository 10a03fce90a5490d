package com.dradeza.musicplayer.ui.home;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.util.ArrayList;

/**
 * The app's merged runnable over a request callback and its parsed result, posted to the main
 * thread. Kinds 8, 6 and 7: the recommend page's sections 1, 2 and 3; 9: the categories list; 11:
 * a song list's rows.
 */
public final class LoadedResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object result;

    public LoadedResultRunnable(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 6:
                HomeOneFragment.onSection2Loaded(((HomeOneListCallback) owner).fragment, (ArrayList) result);
                break;
            case 7:
                HomeOneFragment.onSection3Loaded(((HomeOneDetailCallback) owner).fragment, (ArrayList) result);
                break;
            case 8:
                HomeOneFragment.onSection1Loaded(((HomeOneSummaryCallback) owner).fragment, (ArrayList) result);
                break;
            case 9:
                HomeTwoFragment.showTagList(((HomeTwoLoadCallback) owner).fragment, (ArrayList) result);
                break;
            default:
                SongListFragment.showSongs(((SongListRequestCallback) owner).fragment, (FragmentSonglistBinding) result);
                break;
        }
    }
}
