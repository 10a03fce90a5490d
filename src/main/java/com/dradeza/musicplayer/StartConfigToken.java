/*
 * A Gson TypeToken subclass that keeps HashMap<String, Object> as a full generic type for parsing.
 */
package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StartConfigToken
extends TypeToken<HashMap<String, Object>>
{
  public StartConfigToken() {}
}
