package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SearchHistoryManager$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SearchHistoryManager$1() {
    }
}
