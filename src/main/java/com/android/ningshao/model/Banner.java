/*
 * Parsed holder for the home carousel: list carries one BannerDetail per slide, and each
 * BannerDetail holds only its picture address.
 */
package com.android.ningshao.model;

import java.util.List;

/**
 * 首页轮播图，data 下的 list 为每张图
 */
public class Banner {

    private List<BannerDetail> list;

    public List<BannerDetail> getList() {
        return list;
    }

    public static class BannerDetail {

        /**
         * 不带协议头的图片地址，BaseBanner 会在前面加上 "https:"
         */
        private String pictUrl;

        public String getPictUrl() {
            return pictUrl;
        }
    }
}
