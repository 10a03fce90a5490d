/*
 * Gives Gson the generic type HashMap<String, Object>, kept at runtime by subclassing.
 */
package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LyricsResponseToken extends TypeToken<HashMap<String, Object>> {
    public LyricsResponseToken() {
    }
}
