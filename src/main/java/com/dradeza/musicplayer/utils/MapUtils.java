package com.dradeza.musicplayer.utils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

/** The app's own helper: an object's fields as a map. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The object written to JSON and read back as a map (null gives null). */
    public static HashMap<String, Object> toMap(Object object) {
        return GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(object),
                new TypeToken<HashMap<String, Object>>() {
                }.getType());
    }
}
