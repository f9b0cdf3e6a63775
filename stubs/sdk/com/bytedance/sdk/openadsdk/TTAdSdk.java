/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * 广告 SDK 入口
 */
public final class TTAdSdk {

    private static final TTAdManager mAdManager = new TTAdManager();
    private static TTAdConfig mConfig;

    private TTAdSdk() {
    }

    /**
     * 保存配置；stand-in 不连接任何服务
     */
    public static void init(Context context, TTAdConfig config) {
        mConfig = config;
    }

    public static boolean isInitSuccess() {
        return mConfig != null;
    }

    public static TTAdManager getAdManager() {
        return mAdManager;
    }
}
