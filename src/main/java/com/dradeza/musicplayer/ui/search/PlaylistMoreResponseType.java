/*
 * Gson type token keeping HashMap<String, Object> at runtime for parsing a response.
 */
package com.dradeza.musicplayer.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PlaylistMoreResponseType extends TypeToken<HashMap<String, Object>> {
    public PlaylistMoreResponseType() {
    }
}
