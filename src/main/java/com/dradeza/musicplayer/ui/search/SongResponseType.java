/*
 * Gson type token for reading a JSON object as HashMap<String, Object>.
 */
package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SongResponseType extends TypeToken<HashMap<String, Object>> {
	public SongResponseType() {
		super();
	}
}
