/*
 * Gson type token that captures HashMap<String, Object> by subclassing, for parsing JSON objects.
 */
package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ResponseMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public ResponseMapTypeToken() {
    }
}
