/*
 * Creates and migrates the app's SQLite database, with tables for activities, recommendations,
 * threads, feeds and messages. A fresh install builds the first schema in onCreate and then runs
 * the same version steps an upgrade would, so both paths end with identical columns.
 */
package com.dratetec.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bein.db";
    /**
     * Raising this needs a matching case in onUpgrade, or the new version's changes never run.
     */
    private static final int DATABASE_VERSION = 4;

    private static DatabaseHelper instance = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the shared helper on the first call only; later calls return it and ignore their
     * context argument.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS activity (id INTEGER PRIMARY KEY, title VARCHAR, " +
                "subTitle VARCHAR, imageUrl VARCHAR, fid VARCHAR, tagId VARCHAR, tagIdTitle VARCHAR, " +
                "fromTime VARCHAR, toTime VARCHAR, numbers VARCHAR, longitude VARCHAR, latitude VARCHAR, " +
                "ticketCategory VARCHAR, address VARCHAR, traffic VARCHAR, advise VARCHAR, content VARCHAR, " +
                "listPrice VARCHAR, listImagesUrl VARCHAR, groupId VARCHAR, activityProperty VARCHAR, " +
                "bookedWhole VARCHAR, activityInform INTEGER," + " dateline INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS recommend (id INTEGER PRIMARY KEY, title VARCHAR, subTitle VARCHAR, imageUrl VARCHAR, " +
                "fid VARCHAR, tagId VARCHAR, longitude VARCHAR, latitude VARCHAR, traffic VARCHAR, " +
                "address VARCHAR, content VARCHAR, groupId VARCHAR, groupName VARCHAR, recommendMenu VARCHAR, " +
                "recommendPics VARCHAR, iconUrl VARCHAR, bussinessName VARCHAR, " +
                "dateline INTEGER )");
        // 创建主题表
        db.execSQL("CREATE TABLE IF NOT EXISTS thread " +
                "(id INTEGER PRIMARY KEY, title VARCHAR, subTitle VARCHAR, imageUrl VARCHAR, groupId INTEGER, " +
                "fid VARCHAR, content VARCHAR, discuss VARCHAR, type VARCHAR, dateline INTEGER )");
        // 创建消息表
        db.execSQL("CREATE TABLE IF NOT EXISTS feed " +
                "(id INTEGER PRIMARY KEY, imageUrl VARCHAR, content VARCHAR, dateline INTEGER )");
        //添加消息列表
        db.execSQL("CREATE TABLE IF NOT EXISTS message" +
                "(id integer primary key,title varchar,dateline integer)");

        // Each table allows only one row per dateline value, so inserting a second row with the
        // same dateline violates its unique index.
        String createIndexSql = "CREATE UNIQUE INDEX activity_dateline ON activity (dateline)";
        db.execSQL(createIndexSql);
        createIndexSql = "CREATE UNIQUE INDEX recommend_dateline ON recommend (dateline)";
        db.execSQL(createIndexSql);
        createIndexSql = "CREATE UNIQUE INDEX thread_dateline ON thread (dateline)";
        db.execSQL(createIndexSql);
        createIndexSql = "CREATE UNIQUE INDEX feed_dateline ON feed (dateline)";
        db.execSQL(createIndexSql);
        createIndexSql = "CREATE UNIQUE INDEX message_dateline ON message (dateline)";
        db.execSQL(createIndexSql);
        // Applies steps 2 to 4 to the version 1 tables just built; without this call, fresh
        // installs would lack columns such as recommendJson and aid.
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs every step above oldVersion up to newVersion in order. For example, upgrading from
        // 2 to 4 runs the version 3 step and then the version 4 step; numbers with no case do
        // nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                case 2:
                    upgradeToVersionV2(db);
                    break;
                case 3:
                    upgradeToVersionV3(db);
                    break;
                case 4:
                    upgradeToVersionV4(db);
                    break;
            }
        }
    }

    /**
     * Each step adds columns that must not exist yet, so it may run only once per database, which
     * the loop bounds in onUpgrade keep.
     */
    private void upgradeToVersionV2(SQLiteDatabase db) {
        String sql = "ALTER TABLE recommend ADD Column recommendJson VARCHAR ";
        db.execSQL(sql);
        String sql1 = "ALTER TABLE recommend ADD Column reason VARCHAR ";
        db.execSQL(sql1);
    }

    private void upgradeToVersionV3(SQLiteDatabase db) {
        String sql = "ALTER TABLE recommend ADD Column team VARCHAR";
        db.execSQL(sql);
        String sql1 = "ALTER TABLE recommend ADD Column permission VARCHAR";
        db.execSQL(sql1);
    }

    /**
     * Adds columns to the message table, unlike the two earlier steps, which change recommend.
     */
    private void upgradeToVersionV4(SQLiteDatabase db) {
        String sql = "ALTER TABLE message ADD Column aid VARCHAR";
        db.execSQL(sql);
        String sql1 = "ALTER TABLE message ADD Column type VARCHAR";
        db.execSQL(sql1);
    }
}
