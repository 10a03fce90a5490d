package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HomeTwoFragment$1$1 extends TypeToken<HashMap<String, Object>> {
    public HomeTwoFragment$1$1() {
    }
}
