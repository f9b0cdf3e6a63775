/*
 * Keeps one shared writable SQLite database for search history and wraps inserts, deletes and
 * queries on the SearchHistory table. The database is opened once, when getInstance first builds
 * the object, and every method then reuses that connection. insert turns a column map into
 * ContentValues through ContentValuesPut, and each write runs in its own transaction. Failures are
 * printed and turned into a false or null result, so callers must check the return value rather
 * than catch exceptions.
 */
package com.android.ningshao.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.ningshao.constant.DbConstant;
import com.android.ningshao.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据库工具类
 *
 */
public class DBUtils {
    /**
     * Opened once in the constructor and shared by every method, so no method opens or closes the
     * database itself.
     */
    private SQLiteDatabase mDataBase;
    private static DBUtils mInstance = null;

    /**
     * Builds the instance lazily on first call; the lock is taken only while no instance exists
     * yet.
     */
    public static DBUtils getInstance() {
        if (mInstance == null) {
            synchronized (DBUtils.class) {
                if (mInstance == null) {
                    mInstance = new DBUtils();
                }
            }
        }
        return mInstance;
    }

    private DBUtils() {
        // Uses the application context from Utils.getApp(), so the helper does not hold on to an
        // activity; the name and version come from DbConstant.
        DataBaseHelper helper = new DataBaseHelper(Utils.getApp(), DbConstant.DATABASE_NAME, null, DbConstant.DATA_BASE_VERSION);
        mDataBase = helper.getWritableDatabase();
    }

    /**
     * 给数据库表添加数据
     *
     * @param contentValues 列名与值
     */
    public boolean insert(Map<String, Object> contentValues) {
        // The transaction begins outside the try, so the finally block can always end it once it
        // has started.
        mDataBase.beginTransaction();
        boolean status = false;
        try {
            ContentValues values = new ContentValues();
            Iterator<String> iterator = contentValues.keySet().iterator();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // Each map entry becomes one column; a value whose type ContentValuesPut does not
                // handle leaves that column out of the row.
                ContentValuesPut(values, key, contentValues.get(key));
            }
            // The target table is always SearchHistory, whatever keys the map holds; insert
            // returns the new row id, or -1 when the row was not written.
            long result = mDataBase.insert("SearchHistory", null, values);
            // The transaction is marked successful before the result is checked, so it commits
            // even when insert reported -1.
            mDataBase.setTransactionSuccessful();
            if (result != -1) {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.endTransaction();
        }
        return status;
    }

    /**
     * 清理当前数据库的数据.条件匹配
     *
     * @param tabType 搜索类型，目前只处理 site_search
     */
    public boolean deleteByTable(String tabType) {
        boolean status = false;
        try {
            mDataBase.beginTransaction();
            int result = -1;
            // Only "site_search" runs a delete; any other value leaves result at -1, so the method
            // returns false after an empty committed transaction, and a null tabType throws inside
            // the try and also yields false.
            switch (tabType) {
                case "site_search":
                    result = mDataBase.delete("SearchHistory",
                            "searchType = ?",
                            new String[]{"site_search"});
                    break;
            }
            mDataBase.setTransactionSuccessful();
            // delete returns the number of rows removed, so removing 0 rows still gives 0 != -1
            // and returns true.
            if (result != -1) {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.endTransaction();
        }
        return status;
    }

    /**
     * 根据条件查询表数据
     *
     * @param tabType 搜索类型，目前只处理 site_search
     */
    public List<Object> queryByTable(String tabType) {
        Cursor cursor = null;
        List<Object> list = new ArrayList<>();
        try {
            switch (tabType) {
                case "site_search":
                    // The last argument limits the result to at most 20 rows of the site_search
                    // type.
                    cursor = mDataBase.query("SearchHistory", null,
                            "searchType = ?",
                            new String[]{"site_search"},
                            null, null, null, String.valueOf(20));
                    break;
            }
            // For any tabType other than "site_search" the cursor is still null, so this line
            // throws, the catch prints it, and the method returns null instead of a list.
            while (cursor.moveToNext()) {
                // One entry is added per matched row and the row's columns are not read, so the
                // list size is the row count, at most 20.
                Object historyBean = new Object();
                list.add(historyBean);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the cursor in finally also runs on the success path, after list has been
            // chosen as the return value.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * 插入数据
     *
     * @param contentValues ContentValues
     * @param key           key
     * @param obj           value
     */
    private void ContentValuesPut(ContentValues contentValues, String key, Object obj) {
        // A null value is stored as an empty string, not as SQL NULL.
        if (obj == null) {
            contentValues.put(key, "");
        } else {
            // Matches the exact runtime class name, so only these seven boxed types are stored;
            // for example Integer 5 goes through toString "5" and back to Integer 5.
            String dataType = obj.getClass().getName();
            if (dataType.equals("java.lang.String")) {
                contentValues.put(key, obj.toString());
            } else if (dataType.equals("java.lang.Integer")) {
                contentValues.put(key, Integer.valueOf(obj.toString()));
            } else if (dataType.equals("java.lang.Float")) {
                contentValues.put(key, Float.valueOf(obj.toString()));
            } else if (dataType.equals("java.lang.Double")) {
                contentValues.put(key, Double.valueOf(obj.toString()));
            } else if (dataType.equals("java.lang.Boolean")) {
                contentValues.put(key, Boolean.valueOf(obj.toString()));
            } else if (dataType.equals("java.lang.Long")) {
                contentValues.put(key, Long.valueOf(obj.toString()));
            } else if (dataType.equals("java.lang.Short")) {
                contentValues.put(key, Short.valueOf(obj.toString()));
            }
        }
    }


    /**
     * 把当前更新数据的条件 转化为sql语句
     *
     * @param where 条件列名
     */
    private String initWhereSqlFromArray(String[] where) {
        // For {"a","b"} this builds "a = ?  and b = ? ", and an empty array gives "".
        StringBuffer whereClause = new StringBuffer();
        for (int i = 0; i < where.length; i++) {
            whereClause.append(where[i]);
            whereClause.append(" = ? ");
            if (i < where.length - 1)
                whereClause.append(" and ");
        }
        return whereClause.toString();
    }

}
