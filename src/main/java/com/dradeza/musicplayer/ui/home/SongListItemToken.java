/*
 * Gson type token for parsing JSON into a HashMap with String keys.
 */
package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SongListItemToken extends TypeToken<HashMap<String, Object>> {
    SongListItemToken() {
    }
}
