package com.prinelio.friendread.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * This class matches the schema and provides the main entry point in most cases.
 *
 * Example of typical usage:
 * <code>
 * SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "db")
 * SQLiteDatabase db = helper.getWritableDatabase();
 * DaoMaster daoMaster = new DaoMaster(db);
 * DaoSession session = daoMaster.newSession();
 * </code>
 *
 * This schema version 10 can be used together with the standard DaoSession: use {@link #newSession()} to get one.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Changing this number makes the open helper run onUpgrade on existing databases. With
     * DevOpenHelper, that upgrade drops every table and its data.
     */
    public static final int SCHEMA_VERSION = 10;

    /**
     * Creates the tables of all registered DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookChapterAdRecordDao.createTable(db, ifNotExists);
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookChapterContentBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        ComicDownloadBeanDao.createTable(db, ifNotExists);
        ComicLocalDataBeanDao.createTable(db, ifNotExists);
        ComicRecordBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the tables of all registered DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookChapterAdRecordDao.dropTable(db, ifExists);
        BookChapterBeanDao.dropTable(db, ifExists);
        BookChapterContentBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        CollBookBeanDao.dropTable(db, ifExists);
        ComicDownloadBeanDao.dropTable(db, ifExists);
        ComicLocalDataBeanDao.dropTable(db, ifExists);
        ComicRecordBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Each DAO class must be registered here for the session to build it. Any new entity also
     * needs matching lines in createAllTables and dropAllTables.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookChapterAdRecordDao.class);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookChapterContentBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(ComicDownloadBeanDao.class);
        registerDaoClass(ComicLocalDataBeanDao.class);
        registerDaoClass(ComicRecordBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice in one session returns the
        // same object. Changes made to a loaded bean are therefore visible to later loads in that
        // session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
}
