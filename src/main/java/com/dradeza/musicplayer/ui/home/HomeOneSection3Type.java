package com.dradeza.musicplayer.ui.home;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 自定义 TypeToken，简化泛型类型引用
 */
@SuppressWarnings("all")
class HomeOneSection3Type extends TypeToken<HashMap<String, Object>> {
}
