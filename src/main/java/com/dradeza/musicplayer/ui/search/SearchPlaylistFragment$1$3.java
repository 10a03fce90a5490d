package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SearchPlaylistFragment$1$3 extends TypeToken<HashMap<String, Object>> {
    public SearchPlaylistFragment$1$3() {
    }
}
