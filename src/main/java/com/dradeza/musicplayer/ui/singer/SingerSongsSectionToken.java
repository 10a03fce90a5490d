/*
 * Gson type token for reading a JSON object as HashMap<String, Object>.
 */
package com.dradeza.musicplayer.ui.singer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SingerSongsSectionToken extends TypeToken<HashMap<String, Object>> {
}
