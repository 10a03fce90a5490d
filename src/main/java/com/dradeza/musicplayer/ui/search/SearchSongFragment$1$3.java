package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SearchSongFragment$1$3 extends TypeToken<HashMap<String, Object>> {
	public SearchSongFragment$1$3() {
		super();
	}
}
