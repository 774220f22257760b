/*
 * Opens the local SQLite database bein.db at version 1. On first creation it builds four tables
 * (activity, recommend, thread and feed), each with a unique index on its dateline column.
 * getInstance keeps one shared helper, created from the first context passed in. onUpgrade walks
 * the version numbers from old to new and runs a schema change for steps 2 and 3.
 */
package com.dratetec.bein.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "bein.db";

	// 单例
	private static DatabaseHelper instance = null;

	/**
	 * synchronized so that two threads cannot both see null and build two helpers; later calls
	 * ignore the context they pass.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	// 构造函数
	public DatabaseHelper(Context context) {
		// A null cursor factory makes SQLite use its default cursor.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 创建数据库
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 活动
		String sql1 = "CREATE TABLE IF NOT EXISTS activity (id INTEGER PRIMARY KEY, title VARCHAR, subTitle VARCHAR, imageUrl VARCHAR, fid VARCHAR, tagId VARCHAR, tagIdTitle VARCHAR, fromTime VARCHAR, toTime VARCHAR, numbers VARCHAR, longitude VARCHAR, latitude VARCHAR, ticketCategory VARCHAR, address VARCHAR, traffic VARCHAR, advise VARCHAR, content VARCHAR, listPrice VARCHAR, listImagesUrl VARCHAR, groupId VARCHAR, activityProperty VARCHAR, bookedWhole VARCHAR, activityInform INTEGER, dateline INTEGER )";
		// 推荐
		String sql2 = "CREATE TABLE IF NOT EXISTS recommend (id INTEGER PRIMARY KEY, title VARCHAR, subTitle VARCHAR, imageUrl VARCHAR, fid VARCHAR, tagId VARCHAR, longitude VARCHAR, latitude VARCHAR, traffic VARCHAR, address VARCHAR, content VARCHAR, groupId VARCHAR, groupName VARCHAR, recommendMenu VARCHAR, recommendPics VARCHAR, iconUrl VARCHAR, bussinessName VARCHAR, dateline INTEGER )";
		// 论坛
		String sql3 = "CREATE TABLE IF NOT EXISTS thread (id INTEGER PRIMARY KEY, title VARCHAR, subTitle VARCHAR, imageUrl VARCHAR, groupId INTEGER, fid VARCHAR, content VARCHAR, discuss VARCHAR, type VARCHAR, dateline INTEGER )";
		// 动态
		String sql5 = "CREATE TABLE IF NOT EXISTS feed (id INTEGER PRIMARY KEY, imageUrl VARCHAR, content VARCHAR, dateline INTEGER )";
		// IF NOT EXISTS lets these statements run on a database that already has the tables.
		db.execSQL(sql1);
		db.execSQL(sql2);
		db.execSQL(sql3);
		db.execSQL(sql5);

		// 索引
		String sql6 = "CREATE UNIQUE INDEX activity_dateline ON activity (dateline)";
		String sql7 = "CREATE UNIQUE INDEX recommend_dateline ON recommend (dateline)";
		String sql8 = "CREATE UNIQUE INDEX thread_dateline ON thread (dateline)";
		String sql9 = "CREATE UNIQUE INDEX feed_dateline ON feed (dateline)";
		// With these unique indexes, inserting a second row with the same dateline into one table
		// fails with a constraint error, unless the insert names a conflict strategy.
		db.execSQL(sql6);
		db.execSQL(sql7);
		db.execSQL(sql8);
		db.execSQL(sql9);
		// With old and new both 1, the loop in onUpgrade runs zero times.
		onUpgrade(db, 1, 1);
	}

	// 升级数据库
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// For each i from oldVersion to newVersion-1, the case for i runs. For example, 1→3 runs
		// i=1, which has no case, and then i=2, which calls upgradeToVersionV2.
		for (int i = oldVersion; i < newVersion; i++) {
			switch (i) {
			case 2:
				upgradeToVersionV2(db);
				break;
			case 3:
				upgradeToVersionV3(db);
				break;
			}
		}
	}

	/**
	 * 
	 * 升级到版本2：为活动表添加url列
	 * 
	 */
	private void upgradeToVersionV2(SQLiteDatabase db) {
		String sql1 = "ALTER TABLE activity ADD Column (url VARCHAR )";
		db.execSQL(sql1);
	}

	/**
	 * 
	 * 升级到版本3只要创建活动表即可
	 * 
	 */
	private void upgradeToVersionV3(SQLiteDatabase db) {
		// IF NOT EXISTS leaves an existing activity table unchanged, so this statement has an
		// effect only when that table is missing.
		String sql1 = "CREATE TABLE IF NOT EXISTS activity (id VARCHAR PRIMARY KEY, title VARCHAR, url VARCHAR, createDate VARCHAR )";
		db.execSQL(sql1);
	}
}
