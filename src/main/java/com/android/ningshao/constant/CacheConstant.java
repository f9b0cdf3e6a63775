/*
 * String keys and store names for cached and saved values; these are identifiers of stored data,
 * so changing one strands anything already saved under the old string.
 */
package com.android.ningshao.constant;

public class CacheConstant {
    public static final String USER_INFO = "userInfo";
    public static final String PICTURE_URL = "picture_url";
    public static final String HTML_URL = "html_url";
    public static final String SP_NAME = "stadiumSP";
    public static final String CACHE_NAME = "stadiumCache";
    public final static String INDEX_FUNCTION = "indexFunction";
    public static final String PRIVACY_STATUS = "privacyStatus";
}
