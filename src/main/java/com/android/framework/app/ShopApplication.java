/*
 * Application subclass that, at startup, sets up multidex, crash handling, the database helper and
 * activity tracking, and holds the logged-in user in static state. onCreate stores the application
 * context first, so getAppContext is non-null only after that. Third-party SDKs start only once
 * the stored privacy flag is true; initSDK is public, and calling it again after the flag is set
 * starts them. saveUserInfo and deleteUserInfo keep the in-memory user, the login flag and the
 * stored JSON copy in step.
 */
package com.android.framework.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.android.framework.config.TTAdManagerHolder;
import com.android.framework.constant.CacheConstant;
import com.android.framework.model.User;
import com.android.framework.ui.activity.impl.LoginActivity;
import com.android.framework.util.CrashUtils;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.PhoneUtils;
import com.android.framework.util.SPUtils;
import com.android.framework.util.Utils;
import com.android.framework.util.db.DBUtils;

public class ShopApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * These identifiers are public, static and non-final, so any code can reassign them at
     * runtime.
     */
    public static String REWARD_CODE_ID = "YOUR_REWARD_CODE_ID";
    public static String SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID";
    public static String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";

    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_NAME = "巨惠返利";

    /**
     * Holds the Application itself, not an activity; it is null until onCreate runs.
     */
    private static Context context;
    private AppManager mAppManager;
    /** 记录存活的Activity数目 */
    private int mAliveActivityCount;
    /**
     * Set only by saveUserInfo and cleared only by deleteUserInfo; isLogin() reads it.
     */
    public boolean isLogin = false;
    /**
     * Static so getToken can read it without an instance.
     */
    public static User mUser;
    
    public static long mDownLoadId;
    /**
     * True between an activity's resume and its pause; when one activity replaces another, the old
     * one pauses before the new one resumes, so the flag is briefly false.
     */
    public static boolean mIsAppForeground;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext rather than onCreate so that secondary dex files are loaded
        // before any class in them is touched.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getAppContext returns non-null for everything onCreate starts.
        context = this;
        Utils.init(this);
        CrashUtils.init();
        CrashHandler.getsInstance().init(this);
        DBUtils.getInstance();
        // Must be fetched before callbacks are registered, because onActivityCreated and
        // onActivityDestroyed call it.
        mAppManager = AppManager.getInstance();
        // Registered before any activity exists, so the alive count starts from zero and counts
        // every activity.
        registerActivityLifecycleCallbacks(this);
        initSDK();
    }

    /**
     * Returns null if called before onCreate, for example from a ContentProvider, which Android
     * creates before Application.onCreate.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * 初始化第三方SDK
     */
    public void initSDK() {
        // With no stored value, the default false keeps every SDK off.
        if (SPUtils.getInstance().getBoolean(CacheConstant.PRIVACY_STATUS, false)) {
            TTAdManagerHolder.init(this);
            JAnalyticsInterface.setDebugMode(true);
            JAnalyticsInterface.init(this);
        }
    }

    /**
     * Sets the static user and the login flag, then stores the user as a JSON string under
     * USER_INFO in the named preference store.
     */
    public void saveUserInfo(User user) {
        mUser = user;
        isLogin = true;
        SPUtils.getInstance(CacheConstant.SP_NAME).put(CacheConstant.USER_INFO, GsonUtil.GsonString(user));
    }

    /**
     * Clears every key in the named store, not only USER_INFO, so any other values kept there are
     * lost as well.
     */
    public void deleteUserInfo() {
        mUser = null;
        isLogin = false;
        SPUtils.getInstance(CacheConstant.SP_NAME).clear();
    }

    /*** 获取硬件信息 */
    public static String getAppId() {
        // Starts from Build.SERIAL and returns the IMEI instead when PhoneUtils.getIMEI succeeds;
        // if it throws, the serial is returned.
        String serial = android.os.Build.SERIAL;
        try {
            serial = PhoneUtils.getIMEI();
        } catch (Exception e){
            e.printStackTrace();
        }
        return serial;
    }

    public static String getToken() {
        return mUser != null ? mUser.getToken() : "";
    }

    /**
     * Unlike a plain getter, a false result also starts LoginActivity; FLAG_ACTIVITY_NEW_TASK is
     * required because startActivity is called from the application context, not from an activity.
     */
    public boolean isLogin() {
        if (!isLogin) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 管理添加Activity
        mAppManager.addActivity(activity);
        // Decremented in onActivityDestroyed, so the count covers activities created and not yet
        // destroyed, not visible ones.
        mAliveActivityCount++;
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
        // 管理移除Activity
        mAppManager.finishActivity(activity);
        // When the last created activity is destroyed, the app manager runs its exit routine; an
        // activity destroyed only to be recreated, as on rotation, is not the last.
        if (--mAliveActivityCount == 0 && !activity.isChangingConfigurations()) {
            mAppManager.exit();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }
}
