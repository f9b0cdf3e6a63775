/*
 * Initializes the TTAdSdk ad SDK at most once per process with the app's id and name, and hands
 * out its ad manager.
 */
package com.android.ningshao.config;

import android.content.Context;

import com.android.ningshao.app.ShopApplication;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化和管理入口
 */
public class TTAdManagerHolder {

    private static boolean mInit;

    /**
     * 初始化广告 SDK，只初始化一次
     */
    public static synchronized void init(Context context) {
        // The synchronized method and this flag make repeated or concurrent calls return without
        // initializing again.
        if (!mInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(ShopApplication.APP_ID)
                    .appName(ShopApplication.APP_NAME)
                    .build());
            mInit = true;
        }
    }

    /**
     * 获取广告管理器
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
