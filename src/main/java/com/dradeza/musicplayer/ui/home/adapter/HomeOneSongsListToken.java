/*
 * Gson type token for ArrayList<HashMap<String, Object>>, letting Gson parse JSON arrays into
 * lists of maps.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeOneSongsListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HomeOneSongsListToken() {
    }
}
