package com.dradeza.musicplayer.ui.singer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SingerDetailMapToken4 extends TypeToken<HashMap<String, Object>> {
}
