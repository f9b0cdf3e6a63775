/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * 广告加载
 */
public final class TTAdNative {

    /**
     * 没有可用广告
     */
    public static final int ERROR_NO_AD = -1;

    TTAdNative() {
    }

    /**
     * 加载 banner 模板广告：stand-in 总是回调 onError，说明没有广告
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(ERROR_NO_AD, "no ad available for code id " + adSlot.getCodeId());
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
