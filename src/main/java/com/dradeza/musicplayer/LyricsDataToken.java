/*
 * Gives Gson the generic type HashMap<String, Object>, kept at runtime by subclassing.
 */
package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LyricsDataToken extends TypeToken<HashMap<String, Object>> {
    public LyricsDataToken() {
    }
}
