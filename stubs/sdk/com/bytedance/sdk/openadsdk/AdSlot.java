/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no package registry serves.
 * It is not the real SDK: it holds only the members this app calls, and it never has an ad.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 广告位请求参数
 */
public final class AdSlot {

    private String mCodeId;

    private AdSlot() {
    }

    public String getCodeId() {
        return mCodeId;
    }

    /**
     * Only the code id is kept; the other settings are accepted and ignored.
     */
    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
