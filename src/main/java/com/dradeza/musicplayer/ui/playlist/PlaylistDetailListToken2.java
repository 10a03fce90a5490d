/*
 * Gson type token that keeps the ArrayList<HashMap<String, Object>> generic type for JSON parsing.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

final class PlaylistDetailListToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
