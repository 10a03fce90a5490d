package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicDownloader$3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MusicDownloader$3() {
    }
}
