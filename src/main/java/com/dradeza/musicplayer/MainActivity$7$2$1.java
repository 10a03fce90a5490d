package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MainActivity$7$2$1 extends TypeToken<HashMap<String, Object>> {
    public MainActivity$7$2$1() {
    }
}
