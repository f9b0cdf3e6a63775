/*
 * Application entry point that installs multidex, sets up the utility, crash, database and
 * activity-manager helpers, and registers itself for activity lifecycle callbacks. Ad and
 * analytics SDKs start only when a stored privacy flag is true. Login state is kept in static and
 * instance fields: saveUserInfo keeps the user in memory and as JSON in shared preferences,
 * deleteUserInfo wipes both, and isLogin() opens the login screen when the flag is unset. Created
 * activities are counted, and when the count returns to zero on destroy, the activity manager's
 * exit is called.
 */
package com.android.ningshao.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.android.ningshao.config.TTAdManagerHolder;
import com.android.ningshao.model.User;
import com.android.ningshao.ui.activity.impl.LoginActivity;
import com.android.ningshao.util.CrashUtils;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.PhoneUtils;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.Utils;
import com.android.ningshao.util.db.DBUtils;

/**
 * 继承MultiDexApplication，处理 Android 分包
 */
public class ShopApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private AppManager mAppManager;
    private static Context context;
    /**
     * Goes up on each create and down on each destroy, so it reaches zero only after the last live
     * activity is destroyed.
     */
    private int mAliveActivityCount;

    /**
     * True between an activity's resume and its pause. When one activity replaces another, the
     * outgoing pause runs before the incoming resume, so the flag ends up true.
     */
    public static boolean mIsAppForeground;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so getAppContext can return the application context from
        // anywhere.
        context = this;

        //初始化工具类库
        Utils.init(this);

        CrashUtils.init();
        CrashHandler.getsInstance().init(this);
        //初始化数据库
        DBUtils.getInstance();

        //Activity 管理
        mAppManager = AppManager.getInstance();
        //Activity 生命周期监听
        registerActivityLifecycleCallbacks(this);

        //初始化广告SDK，统计SDK
        initSDK();
    }


    /**
     * 初始化SDK
     */
    public void initSDK() {

        // The flag defaults to false, so neither SDK is initialized until it is stored as true.
        // The value is read again on every call.
        boolean privacyStatus = SPUtils.getInstance().getBoolean("privacyStatus", false);

        if (privacyStatus) {

            //初始化头条SDK
            TTAdManagerHolder.init(this);

            //统计 SDK初始化
            JAnalyticsInterface.setDebugMode(true);
            JAnalyticsInterface.init(this);
        }
    }

    /**
     * 应用名称
     */
    public static String APP_NAME = "\u5de8\u60e0\u8fd4\u5229";

    /**
     * 广告 APP ID
     */
    public static String APP_ID = "YOUR_APP_ID";

    /**
     * banner广告位ID
     */
    public static String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";

    /**
     * 开屏广告位ID
     */
    public static String SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID";

    /**
     * 激励广告位ID
     */
    public static String REWARD_CODE_ID = "YOUR_REWARD_CODE_ID";


    /*-------------------用户信息存取相关开始---------------*/

    public static User mUser;

    public static long mDownLoadId; //下载任务id
    public boolean isLogin = false;

    //保存用户信息
    public void saveUserInfo(User user) {
        mUser = user;
        isLogin = true;
        // The whole user is serialized to JSON under the userInfo key.
        SPUtils.getInstance("stadiumSP").put("userInfo", GsonUtil.GsonString(user));
    }

    //清除用户信息
    public void deleteUserInfo() {
        mUser = null;
        isLogin = false;
        // Clears every entry in the stadiumSP preferences, not only userInfo.
        SPUtils.getInstance("stadiumSP").clear();
    }

    //获取唯一识别ID
    public static String getAppId() {
        String macSerial = "";
        try {
            // Falls back to Build.SERIAL when reading the IMEI throws.
            macSerial = PhoneUtils.getIMEI();
        } catch (Exception e) {
            macSerial = Build.SERIAL;
            e.printStackTrace();
        }
        return macSerial;
    }

    //获取用户Token
    public static String getToken() {
        // Returns an empty string rather than null when no user is saved.
        return mUser != null ? mUser.getToken() : "";
    }


    public boolean isLogin() {
        if (!isLogin) {
            //未登录，跳转到登录界面
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // Starting an activity from the application context, outside any activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
        mAliveActivityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        mIsAppForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mIsAppForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.finishActivity(activity);

        // Example: creating two activities gives a count of 2. Destroying both brings it to 1 and
        // then 0, and only the second destroy triggers exit.
        if (--mAliveActivityCount == 0) {
            mAppManager.exit();
        }
    }

    //全局上下文
    public static Context getAppContext() {
        return context;
    }


}
