/*
 * Gson type token that reads a JSON object as HashMap<String, Object>.
 */
package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SingerMoreResponseType extends TypeToken<HashMap<String, Object>> {
	public SingerMoreResponseType() {
		super();
	}
}
