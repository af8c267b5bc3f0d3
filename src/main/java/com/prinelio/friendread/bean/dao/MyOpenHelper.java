/*
 * Opens the app's greenDAO database through DaoMaster.DevOpenHelper, adding a downgrade path that
 * rebuilds the schema and passing upgrades unchanged to the parent.
 */
package com.prinelio.friendread.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.DevOpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /** On downgrade all tables are dropped and recreated. */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop has to run before the create. With the flag true, neither step fails on a table
        // that is missing or already present.
        DaoMaster.dropAllTables(wrap(db), true);
        DaoMaster.createAllTables(wrap(db), true);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
