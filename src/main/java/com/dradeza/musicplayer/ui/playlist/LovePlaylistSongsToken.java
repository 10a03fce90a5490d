package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LovePlaylistDetailFragment$2$3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
	public LovePlaylistDetailFragment$2$3() {
	}
}
