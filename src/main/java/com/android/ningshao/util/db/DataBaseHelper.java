/*
 * SQLiteOpenHelper that creates its table from the SQL in DbConstant when the database file is
 * first made. The caller passes in the file name and version, and raising the version triggers
 * onUpgrade.
 */
package com.android.ningshao.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.ningshao.constant.DbConstant;

/**
 * 搜索历史数据库
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DbConstant.CREATE_TABLE);
    }

    /**
     * 升级时删除旧表再重建，旧数据不保留
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table first, so the create statement does not meet an existing table.
        db.execSQL(DbConstant.DROP_TABLE);
        onCreate(db);
    }
}
