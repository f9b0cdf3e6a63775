/*
 * Validates mainland mobile numbers against one precompiled pattern.
 */
package com.android.ningshao.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public final class RegexUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Null is rejected. For example, 13800138000 matches, while 12800138000 and 1380013800 do
        // not.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
