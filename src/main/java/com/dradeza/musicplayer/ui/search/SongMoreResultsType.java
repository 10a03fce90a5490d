/*
 * Gson type token that reads a JSON array as an ArrayList of HashMap rows.
 */
package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SongMoreResultsType extends TypeToken<ArrayList<HashMap<String, Object>>> {
	public SongMoreResultsType() {
		super();
	}
}
