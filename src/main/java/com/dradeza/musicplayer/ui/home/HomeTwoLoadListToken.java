/*
 * Gson type token that keeps ArrayList<HashMap<String, Object>> at runtime, so JSON can be parsed
 * into that type.
 */
package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeTwoLoadListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HomeTwoLoadListToken() {
    }
}
