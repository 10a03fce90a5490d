package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SearchSongFragment$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
	public SearchSongFragment$1$2() {
		super();
	}
}
