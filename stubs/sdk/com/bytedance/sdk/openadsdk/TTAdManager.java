/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * 广告管理器
 */
public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * The stand-in needs no permission, so it asks for none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
