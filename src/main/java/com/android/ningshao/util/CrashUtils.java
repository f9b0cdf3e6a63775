/*
 * Installs a process-wide uncaught-exception handler that first writes a timestamped report and
 * then passes the exception on to the handler that was set before, so the platform's usual crash
 * handling still runs. init is guarded by a static flag under the class lock. saveCrashInfo
 * reaches the cache directory through Utils, so Utils.init must already have run.
 */
package com.android.ningshao.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志：把未捕获的异常写入 缓存目录/crash/ 下的文件，再交给之前的处理器
 */
public final class CrashUtils {

    private static boolean mInstalled;

    private CrashUtils() {
    }

    /**
     * 安装崩溃日志处理器，每个进程只安装一次
     */
    public static synchronized void init() {
        if (mInstalled) {
            return;
        }
        mInstalled = true;
        // Captured before it is replaced. If none was set, the report is written and handling ends
        // there.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                saveCrashInfo(thread, ex);
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * 保存崩溃信息到文件
     */
    private static void saveCrashInfo(Thread thread, Throwable ex) {
        // The stamp is to the second, so two crashes in the same second share a file name, and the
        // later write replaces the earlier file.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        File dir = new File(Utils.getApp().getCacheDir(), "crash");
        // If the folder cannot be made the report is skipped, but the previous handler still runs.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".txt")));
            writer.println("time: " + time);
            writer.println("thread: " + thread.getName());
            // Writes the full trace, including any chained causes.
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
