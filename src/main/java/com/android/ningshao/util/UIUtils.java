/*
 * Converts the current display width into density-independent pixels.
 */
package com.android.ningshao.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * 屏幕宽度（dp）
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density, e.g. 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }
}
