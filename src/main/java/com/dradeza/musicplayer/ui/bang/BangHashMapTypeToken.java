/*
 * Gson type token carrying HashMap<String, Object> for deserialization.
 */
package com.dradeza.musicplayer.ui.bang;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BangHashMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public BangHashMapTypeToken() {}
}
