/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * 模板广告；stand-in 从不创建它的实例
 */
public interface TTNativeExpressAd {

    void render();

    void destroy();

    void setSlideIntervalTime(int intervalTime);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
