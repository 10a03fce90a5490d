package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StartActivity$1$2
extends TypeToken<HashMap<String, Object>>
{
  public StartActivity$1$2() {}
}
