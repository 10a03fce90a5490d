/*
 * Gives Gson the type of a map of strings to objects, used for one banner.
 */
package com.dradeza.musicplayer.ui.home.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeBannerMapToken extends TypeToken<HashMap<String, Object>> {
}
