/*
 * Stand-in for the analytics SDK (cn.jiguang.analytics), which no package registry serves.
 * It is not the real SDK: it keeps only its own state and records and sends nothing.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;

/**
 * 统计 SDK 入口
 */
public final class JAnalyticsInterface {

    private static boolean mDebugMode;
    private static boolean mInit;

    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public static void init(Context context) {
        mInit = true;
    }

    public static boolean isInit() {
        return mInit;
    }
}
