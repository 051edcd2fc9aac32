/*
 * Gives callers a SQLite database opened by name and version; passing null as the factory makes
 * SQLite use its default cursor factory.
 */
package com.evratix.imsdk.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite database of the IM's daos, by the name and version BaseDao gives.
 */
public class ZBSqlHelper extends SQLiteOpenHelper {

    /**
     * The version must be at least 1, since SQLiteOpenHelper rejects lower values with an
     * exception.
     */
    public ZBSqlHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
