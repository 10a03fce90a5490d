package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicDownloader$2 extends TypeToken<HashMap<String, Object>> {
    public MusicDownloader$2() {
    }
}
