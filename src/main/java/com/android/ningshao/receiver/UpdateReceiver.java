/*
 * Installs the update package this app requested when the system's download-complete broadcast
 * arrives. onReceive matches the broadcast's download id against ShopApplication.mDownLoadId and
 * finds the finished file through queryDownloadedApk. It opens the package installer only after
 * hasSameSigner confirms the package has this app's package name and signing certificates.
 * ShopApplication.mDownLoadId is the shared state: zero means no update download is pending, and
 * it is set back to zero once a package is handed over or rejected, so later broadcasts are
 * ignored.
 */
package com.android.ningshao.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.android.ningshao.app.ShopApplication;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/*
 * Description:下载更新Apk的广播接收器
 */
public class UpdateReceiver extends BroadcastReceiver {

    private String TAG = "UpdateReceiver";

    /**
     * Runs for every completed download on the device, so most broadcasts are filtered out before
     * any file is touched.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 marks a missing extra; queryDownloadedApk returns null for it.
            long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only the download this app started is handled; zero in mDownLoadId means nothing is
            // pending, so it is excluded even if a broadcast carried id 0.
            if (ShopApplication.mDownLoadId != 0 && extraDownloadId == ShopApplication.mDownLoadId){
                try {
                    File apkFile = queryDownloadedApk(context, extraDownloadId);
                    // A missing file or a package from another signer is dropped and the pending
                    // id cleared, so the installer is not opened for it.
                    if (!hasSameSigner(context, apkFile)) {
                        ShopApplication.mDownLoadId = 0;
                        return;
                    }
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri apkUri = FileProvider.getUriForFile(context, "com.android.ningshao.provider",
                                apkFile);
                        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        // Older versions accept the plain file URI; NEW_TASK is needed because a
                        // receiver's Context is not an Activity.
                        install.setDataAndType(Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive");
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(install);
                    // Cleared only after startActivity returns; if anything in the try block
                    // throws, the catch logs it and the id stays set.
                    ShopApplication.mDownLoadId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private static boolean hasSameSigner(Context context, File apkFile) {
        // Reads the archive's signatures without installing it and returns true only when its
        // package name equals this app's and both signer sets are identical; a missing file,
        // unreadable archive, empty signature list or lookup failure yields false.
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null) {
                return false;
            }
            // Set comparison ignores order: own {A, B} against archive {B, A} is true, while
            // archive {A} alone or {A, B, C} is false.
            return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据downloadId查询文件的路径
     *
     * @param context    Context 实例
     * @param downloadId 下载 task 的 Id
     */
    public static File queryDownloadedApk(Context context, Long downloadId) {
        // Stays null unless a successful download row with a non-empty local URI is found, so
        // callers get null for id -1, an unknown or unfinished id, or a missing path.
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // The status filter means a failed or still-running download with this id returns no
            // row.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    //获取文件的本地路径
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    //判断路径不为空
                    if (!TextUtils.isEmpty(uriString)) {
                        // COLUMN_LOCAL_URI holds a URI string; getPath drops its scheme so the
                        // File gets a plain filesystem path.
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                // Closed whether or not a row was found.
                cur.close();
            }
        }
        return targetApkFile;
    }

}
