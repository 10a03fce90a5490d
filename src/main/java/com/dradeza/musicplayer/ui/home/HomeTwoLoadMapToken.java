/*
 * Gson type token that keeps HashMap<String, Object> at runtime for parsing.
 */
package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeTwoLoadMapToken extends TypeToken<HashMap<String, Object>> {
    public HomeTwoLoadMapToken() {
    }
}
