package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SearchSingerFragment$1$1 extends TypeToken<HashMap<String, Object>> {
	public SearchSingerFragment$1$1() {
		super();
	}
}
