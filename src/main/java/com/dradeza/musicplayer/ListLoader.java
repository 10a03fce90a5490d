package com.dradeza.musicplayer;

import java.util.ArrayList;

/** The type of what hears a song list load: the list, and whether it loaded. */
public final class ListLoader {
    private ListLoader() {
    }

    public interface Callback {
        void onResult(ArrayList list, boolean loaded);
    }
}
