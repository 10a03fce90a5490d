package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LovePlaylistDetailFragment$2$2 extends TypeToken<HashMap<String, Object>> {
	public LovePlaylistDetailFragment$2$2() {
	}
}
