/*
 * Reads the running app's label, version code and package name through the Application held by
 * Utils, so Utils.init must have run first.
 */
package com.android.ningshao.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        PackageManager pm = Utils.getApp().getPackageManager();
        return Utils.getApp().getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * 应用版本号，查不到时返回 -1
     */
    public static int getAppVersionCode() {
        try {
            // Looks up this app's own package with no extra flags (0). The package always exists
            // at runtime, so the -1 path is reached only if that lookup fails.
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 应用包名
     */
    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }
}
