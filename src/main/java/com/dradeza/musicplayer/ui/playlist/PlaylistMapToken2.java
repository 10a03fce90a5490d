/*
 * Gson type token that keeps the HashMap<String, Object> type for JSON object parsing.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class PlaylistMapToken2 extends TypeToken<HashMap<String, Object>> {
}
