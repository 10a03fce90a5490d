/*
 * A Gson TypeToken that carries the generic type HashMap<String, Object> for JSON parsing.
 */
package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PlainConfigToken
extends TypeToken<HashMap<String, Object>>
{
  public PlainConfigToken() {}
}
