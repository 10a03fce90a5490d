/*
 * Gson type token for ArrayList<HashMap<String, Object>>, the same type SearchHistoryTypeToken
 * captures, kept by subclassing.
 */
package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SongListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SongListTypeToken() {
    }
}
