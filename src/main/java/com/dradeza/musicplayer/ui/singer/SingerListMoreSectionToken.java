/*
 * Gson type token that reads a JSON object as HashMap<String, Object>.
 */
package com.dradeza.musicplayer.ui.singer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SingerListMoreSectionToken extends TypeToken<HashMap<String, Object>>
{
    public SingerListMoreSectionToken() {
    }
}
