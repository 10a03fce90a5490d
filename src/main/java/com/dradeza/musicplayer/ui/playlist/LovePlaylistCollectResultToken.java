/*
 * Gson type token that keeps HashMap<String, Object> at runtime for parsing.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LovePlaylistCollectResultToken extends TypeToken<HashMap<String, Object>> {
	public LovePlaylistCollectResultToken() {
	}
}
