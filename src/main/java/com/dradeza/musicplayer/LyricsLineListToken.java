/*
 * Gives Gson the nested type ArrayList<HashMap<String, Object>>, which plain class literals cannot
 * express.
 */
package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class LyricsLineListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public LyricsLineListToken() {
    }
}
