/*
 * Starts an APK download for an app update through the system DownloadManager. The enqueued id is
 * kept in a static application field, so that completion handling can match the download.
 */
package com.android.ningshao.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.android.ningshao.app.ShopApplication;

/**
 * 应用更新：用系统 DownloadManager 下载安装包
 */
public final class UpdateUtil {

    /**
     * 下载到公共 Download 目录的文件名
     */
    private static final String APK_NAME = "update.apk";

    private UpdateUtil() {
    }

    /**
     * 开始下载；任务 id 存入 ShopApplication.mDownLoadId，UpdateReceiver 在下载完成时据此安装
     */
    public static void updateApp(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(AppUtils.getAppName());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Each update targets the same file name in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager downloadManager = (DownloadManager) Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE);
        // Overwritten by each call, so only the latest download's id is kept.
        ShopApplication.mDownLoadId = downloadManager.enqueue(request);
    }
}
