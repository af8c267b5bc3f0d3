/*
 * Opens the app's SQLite database through MyOpenHelper, turns on write-ahead logging, and builds
 * one DaoMaster and DaoSession over it, held by a lazily created singleton. loginOut drops the
 * instance so the next getInstance opens the database and session anew, which DBManger relies on
 * when the account changes.
 */
package com.prinelio.friendread.bean.dao;

import android.database.sqlite.SQLiteDatabase;

import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.app.AppConfig;

import java.io.File;
import java.io.IOException;

public class DaoDbHelper {
    /**
     * File name handed to MyOpenHelper and used by creatDBPath.
     */
    private static final String DB_NAME = "TingShuo_DB.db";

    private DaoMaster mDaoMaster;
    private DaoSession mSession;
    private SQLiteDatabase mDb;

    /**
     * Written under the class lock in getInstance and cleared by loginOut.
     */
    private static volatile DaoDbHelper sInstance;

    private DaoDbHelper() {
        // 获取数据库
        mDb = new MyOpenHelper(TsApplication.getsInstance(), DB_NAME, null).getWritableDatabase();
        // 开启wal模式
        mDb.enableWriteAheadLogging();
        mDaoMaster = new DaoMaster(mDb);
        mSession = mDaoMaster.newSession();
    }

    /**
     * Builds basePath + user path + "/" + DB_NAME, creating the directory and an empty file if
     * absent; an IOException is printed and the path is still returned.
     */
    private String creatDBPath() {
        String path = AppConfig.basePath;

        File dirFile = new File(path);
        File dbFile = new File(path + AppConfig.getUserPath() + "/" + DB_NAME);
        try {
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (!dbFile.exists()) {
                dbFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dbFile.getAbsolutePath();
    }

    public static synchronized DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public SQLiteDatabase getDatabase() {
        return mDb;
    }

    public DaoSession getSession() {
        return mSession;
    }

    /**
     * Only drops the reference; the next getInstance call constructs a new helper.
     */
    public static synchronized void loginOut() {
        sInstance = null;
    }
}
