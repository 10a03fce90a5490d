package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SearchPlaylistFragment$1$4 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SearchPlaylistFragment$1$4() {
    }
}
