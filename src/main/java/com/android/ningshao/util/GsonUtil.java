/*
 * Converts between objects and JSON with one shared Gson instance. The parse methods return null
 * for empty input or malformed JSON instead of throwing, so callers must check for null.
 */
package com.android.ningshao.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 工具类
 */
public final class GsonUtil {

    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson mGson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转成 json 字符串
     */
    public static String GsonString(Object object) {
        // A null object gives the text "null".
        return mGson.toJson(object);
    }

    /**
     * json 字符串转成对象；空串或无效 json 返回 null
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        }
        try {
            return mGson.fromJson(gsonString, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json 字符串转成 List；空串或无效 json 返回 null
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        }
        try {
            // Builds the runtime type List<cls>, e.g. List<Shop> for Shop.class; a plain
            // List.class would make Gson produce untyped maps as elements.
            return mGson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
