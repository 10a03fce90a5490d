/*
 * Gson type token that captures ArrayList<HashMap<String, Object>>, a list of string-keyed maps,
 * by subclassing.
 */
package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SearchHistoryTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SearchHistoryTypeToken() {
    }
}
