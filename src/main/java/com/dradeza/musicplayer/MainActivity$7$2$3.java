package com.dradeza.musicplayer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MainActivity$7$2$3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MainActivity$7$2$3() {
    }
}
