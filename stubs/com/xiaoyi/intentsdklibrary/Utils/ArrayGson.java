// Stand-in for the maker's com.xiaoyi.intentsdklibrary Utils.ArrayGson: Gson reading of an object or a list.
package com.xiaoyi.intentsdklibrary.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArrayGson {
    private static final Gson mGson = new Gson();

    public <T> T fromJson(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    /**
     * Null when the text is not a JSON list of cls.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        try {
            return mGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
