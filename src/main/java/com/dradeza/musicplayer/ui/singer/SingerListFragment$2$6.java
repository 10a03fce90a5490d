package com.dradeza.musicplayer.ui.singer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SingerListFragment$2$6 extends TypeToken<ArrayList<HashMap<String, Object>>>
{
    public SingerListFragment$2$6() {
    }
}
