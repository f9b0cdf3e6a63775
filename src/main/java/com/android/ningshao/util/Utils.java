/*
 * Holds the Application that the other utility classes reach through getApp. getApp returns null
 * until init is called.
 */
package com.android.ningshao.util;

import android.app.Application;

/**
 * 工具类库入口：保存全局 Application
 */
public final class Utils {

    private static Application mApp;

    private Utils() {
    }

    /**
     * 初始化工具类，在 Application.onCreate 中调用
     */
    public static void init(Application app) {
        mApp = app;
    }

    /**
     * 获取全局 Application
     */
    public static Application getApp() {
        return mApp;
    }
}
