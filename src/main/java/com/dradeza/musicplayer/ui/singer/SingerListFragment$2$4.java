package com.dradeza.musicplayer.ui.singer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SingerListFragment$2$4 extends TypeToken<HashMap<String, Object>>
{
    public SingerListFragment$2$4() {
    }
}
