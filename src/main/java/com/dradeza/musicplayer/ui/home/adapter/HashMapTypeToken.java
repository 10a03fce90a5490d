/*
 * Gives Gson the generic type HashMap<String, Object> for parsing JSON objects.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
