package com.android.ningshao.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机信息工具类
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 获取 IMEI；没有权限或系统不允许时抛出 SecurityException，由调用者处理。
     * A device without one gives an empty string.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // Callers can test isEmpty() and never see null.
        return deviceId != null ? deviceId : "";
    }
}
