package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LovePlaylistDetailFragment$4$2 extends TypeToken<HashMap<String, Object>> {
	public LovePlaylistDetailFragment$4$2() {
	}
}
