/*
 * Robolectric tests of the app's update flow against ShopServer, which keeps the current version
 * in JVM-wide system properties. update() raises that version to 401, opens the home screen, waits
 * for the update dialog and presses its button. downloaded() then fakes the download-complete
 * broadcast for a chosen id. restoreVersion puts the version back after every test so that no
 * raised version leaks into later tests.
 */
package com.android.ningshao;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.ui.activity.impl.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check, the download and the checks before the installer opens.
 */
public class UpdateTest extends ShopTestCase {

    @After
    public void restoreVersion() {
        // Reset after each test, because the system properties outlive the test and the 401 set by
        // update() would otherwise reach later tests in the same JVM.
        ShopServer.setCurrentVersion(400, "4.0.0", false);
    }

    private static Dialog updateDialog() {
        // The dialog is recognised by having a btn_update view, and the first showing match wins;
        // null means no update dialog is showing yet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static DownloadManager downloads() {
        return (DownloadManager) ShopApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Starts the home screen with a newer version on the server and presses update, after an
     * unrelated download, whose id it returns.
     */
    private static long update() throws Exception {
        // Queuing an unrelated download first gives the app's own download a different id, so the
        // receiver test can tell whether the receiver checks the id.
        long other = downloads().enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/other.bin")));
        // 401 is above the 400 that restoreVersion restores, so /api/version/check answers with a
        // version object.
        ShopServer.setCurrentVersion(401, "4.1.0", false);
        start(HomeActivity.class);
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("最新版本：4.1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        return other;
    }

    private static void downloaded(long id) {
        ShopApplication.getAppContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper runs the broadcast receiver before this returns, so the
        // assertions that follow see its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noDialogWhileTheAppIsCurrent() throws Exception {
        start(HomeActivity.class);
        assertTrue(!within(1500, () -> updateDialog() != null));
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdateDownloadsIt() throws Exception {
        update();
        assertEquals("正在后台下载更新包", toast());
        assertTrue(ShopApplication.mDownLoadId != 0);
        DownloadManager.Request request = shadowOf(downloads()).getRequest(ShopApplication.mDownLoadId);
        assertTrue(shadowOf(request).getUri().toString().endsWith("/download/ningshao.apk"));
    }

    @Test
    public void theReceiverIgnoresOtherDownloadsAndRefusesAPackageNotSignedAsThisApp() throws Exception {
        long other = update();
        long id = ShopApplication.mDownLoadId;
        DownloadManager.Request request = shadowOf(downloads()).getRequest(id);
        // Marking the request successful and writing bytes that are not a package gives the
        // receiver a finished file to inspect.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not a package".getBytes("UTF-8"));
        }

        downloaded(other);
        // A completion for someone else's download must leave the stored id untouched.
        assertEquals(id, ShopApplication.mDownLoadId);
        downloaded(id);
        // The app's own completion clears the stored id to 0.
        assertEquals(0, ShopApplication.mDownLoadId);
        Intent started;
        // Draining every started activity checks that none is ACTION_VIEW, so no installer was
        // opened for the rejected file.
        while ((started = shadowOf((Application) ShopApplication.getAppContext()).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }
}
