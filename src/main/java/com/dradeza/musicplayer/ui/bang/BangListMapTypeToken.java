/*
 * Gson type token carrying ArrayList<HashMap<String, Object>>, so a JSON array deserializes as a
 * list of maps.
 */
package com.dradeza.musicplayer.ui.bang;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class BangListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public BangListMapTypeToken() {}
}
