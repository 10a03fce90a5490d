/*
 * Gson type token that keeps HashMap<String, Object> at runtime for parsing.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LovePlaylistSongsResponseToken extends TypeToken<HashMap<String, Object>> {
	public LovePlaylistSongsResponseToken() {
	}
}
