/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 广告 SDK 配置
 */
public final class TTAdConfig {

    private String mAppId;
    private String mAppName;

    private TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
