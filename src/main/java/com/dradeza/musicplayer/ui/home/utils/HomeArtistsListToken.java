/*
 * Gives Gson the type of a list of string-to-object maps, used for artists.
 */
package com.dradeza.musicplayer.ui.home.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeArtistsListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
