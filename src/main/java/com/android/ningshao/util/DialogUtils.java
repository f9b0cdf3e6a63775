/*
 * Wraps AlertDialog creation. An instance hands out fresh builders bound to the context it was
 * given. The static helper builds and shows a dialog with a custom view and an OK button.
 */
package com.android.ningshao.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 对话框工具类
 */
public class DialogUtils {

    private Context mContext;

    public DialogUtils(Context context) {
        mContext = context;
    }

    /**
     * 新建对话框构建器
     */
    public AlertDialog.Builder builder() {
        return new AlertDialog.Builder(mContext);
    }

    /**
     * 显示带自定义布局和确定按钮的对话框
     */
    public static AlertDialog showDialog(Context context, View view, DialogInterface.OnClickListener listener) {
        // Shown at once; the returned dialog lets the caller dismiss it or reach its views.
        return new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
