/*
 * Gives one cached helper per SharedPreferences file name, and reads and writes string and boolean
 * values in that file. An instance keeps only the name. Each call fetches the preferences from the
 * Application held by Utils, so Utils.init must run before any read or write. Writes use apply, so
 * they reach disk asynchronously but are seen at once by later reads in the process.
 */
package com.android.ningshao.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 工具类
 */
public final class SPUtils {

    private static final String DEFAULT_SP_NAME = "spUtils";

    /**
     * Cache of helpers by file name, guarded by the class lock of getInstance(String).
     */
    private static final Map<String, SPUtils> mSpMap = new HashMap<>();

    private final String mSpName;

    private SPUtils(String spName) {
        mSpName = spName;
    }

    /**
     * 默认文件 spUtils
     */
    public static SPUtils getInstance() {
        return getInstance(DEFAULT_SP_NAME);
    }

    /**
     * 指定文件名
     */
    public static synchronized SPUtils getInstance(String spName) {
        // The same name always gives the same object. A new name adds an entry that is never
        // removed.
        SPUtils spUtils = mSpMap.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            mSpMap.put(spName, spUtils);
        }
        return spUtils;
    }

    /**
     * The preferences are looked up on every call, so they always belong to the current
     * application.
     */
    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(mSpName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有该值时返回空字符串
     */
    public String getString(String key) {
        return getSp().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getSp().getBoolean(key, defaultValue);
    }

    /**
     * 清空该文件的全部数据
     */
    public void clear() {
        getSp().edit().clear().apply();
    }
}
