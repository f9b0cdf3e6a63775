/*
 * Reacts to the system's download-complete broadcast and hands the finished APK to an install
 * screen. onReceive checks the broadcast id against ShopApplication.mDownLoadId, which other code
 * sets when it starts an update download. It then calls queryDownloadedApk to turn that id into a
 * local file, using the DownloadManager content store. The file is wrapped in a FileProvider
 * content URI on API 24 and up, or a plain file URI below that. mDownLoadId is reset only after
 * the install activity has started, so the shared id is the one piece of state that links the
 * download and this receiver.
 */
package com.android.framework.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.android.framework.app.ShopApplication;

import java.io.File;

/**
 * Opens the package installer when a DownloadManager download finishes, but only for the download
 * whose id ShopApplication.mDownLoadId holds.
 */
public class UpdateReceiver extends BroadcastReceiver {

    private String TAG = "UpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // A missing extra yields -1, which queryDownloadedApk also treats as "no download".
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A zero mDownLoadId means no update is pending, and a download with another id is not
            // the update, so both are ignored.
            if (ShopApplication.mDownLoadId != 0 && downId == ShopApplication.mDownLoadId) {
                try {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        // A receiver's context starts an activity only in a new task.
                        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no successful download is found, the file is null and the URI step
                        // throws; the catch below then absorbs it and mDownLoadId stays set.
                        Uri contentUri = FileProvider.getUriForFile(context, "com.android.ningshao.provider", queryDownloadedApk(context, downId));
                        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        install.setDataAndType(Uri.fromFile(queryDownloadedApk(context, downId)), "application/vnd.android.package-archive");
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(install);
                    // Clearing the id means a repeated broadcast for the same download does not
                    // open the installer again.
                    ShopApplication.mDownLoadId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the id is -1, when the query returns no cursor or no row, or when the
     * local URI column is empty; otherwise it returns the file at that URI's path.
     */
    public static File queryDownloadedApk(Context context, Long downId) {
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downId);
            // The status filter means failed, paused or running downloads match no row, so the
            // result is null for them.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                // The cursor is closed whether or not a row was read.
                cur.close();
            }
        }
        return targetApkFile;
    }
}
