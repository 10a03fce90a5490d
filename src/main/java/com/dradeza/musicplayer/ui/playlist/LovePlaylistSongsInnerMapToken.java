/*
 * Gson type token keeping HashMap<String, Object> at runtime for parsing.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LovePlaylistSongsInnerMapToken extends TypeToken<HashMap<String, Object>> {
	public LovePlaylistSongsInnerMapToken() {
	}
}
