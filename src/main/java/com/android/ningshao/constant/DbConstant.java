/*
 * Names, version and SQL statements for a single-table SQLite search-history database.
 */
package com.android.ningshao.constant;

public class DbConstant {
    public static final String DATABASE_NAME = "search_history.db";
    public static final int DATA_BASE_VERSION = 1;
    public static final String TABLE_NAME = "SearchHistory";
    /**
     * Every column, including id and searchTime, is declared text, so sorting by searchTime
     * compares strings.
     */
    public static final String CREATE_TABLE = "create table " + TABLE_NAME + "(id text,name text,searchType text,searchTime text)";
    public static final String DROP_TABLE="drop table if exists "+TABLE_NAME;
    public static final String SITE_SEARCH = "site_search";
}
