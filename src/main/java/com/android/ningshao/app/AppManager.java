package com.android.ningshao.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：保存存活的 Activity，退出时全部关闭
 */
public class AppManager {

    /**
     * volatile lets the double-checked getInstance hand out a fully constructed instance to other
     * threads.
     */
    private static volatile AppManager mInstance;

    /**
     * Holds strong references, so an activity stays reachable until finishActivity or exit removes
     * it.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加 Activity
     */
    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps only one entry.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * 关闭并移除指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removed even if it is already finishing, so the list never keeps a stale entry for it.
        mActivityList.remove(activity);
        // A destroyed activity is not finished again: after a configuration change its token
        // belongs to the new instance.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭全部 Activity
     */
    public void exit() {
        // A copy is walked, so finish() callbacks that remove entries do not disturb the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }
}
