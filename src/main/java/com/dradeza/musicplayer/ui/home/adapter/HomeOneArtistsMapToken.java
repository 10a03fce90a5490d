/*
 * Gson type token for HashMap<String, Object>, preserving the generic map type for parsing.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeOneArtistsMapToken extends TypeToken<HashMap<String, Object>> {

    public HomeOneArtistsMapToken() {
    }
}
