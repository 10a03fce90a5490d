package com.bumptech.glide;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

/** The app's own helper (not Glide's): an object's fields as a map. */
public final class u16f1u16f1u16f1u16f1u16f5_2 {
    private u16f1u16f1u16f1u16f1u16f5_2() {
    }

    /** The object written to JSON and read back as a map (null gives null). */
    public static HashMap<String, Object> ᛱᛱᛱᛱᛷ(Object object) {
        return GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(object),
                new TypeToken<HashMap<String, Object>>() {
                }.getType());
    }
}
