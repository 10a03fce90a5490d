package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HomeTwoFragment$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HomeTwoFragment$1$2() {
    }
}
