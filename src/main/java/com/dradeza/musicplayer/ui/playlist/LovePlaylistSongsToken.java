/*
 * Gson type token keeping ArrayList<HashMap<String, Object>> at runtime for parsing JSON.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LovePlaylistSongsToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
	public LovePlaylistSongsToken() {
	}
}
