package com.norvanix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database for location fixes (table my_location) and GPS status records
 * (table gps_info) that wait for upload. It is a separate file from greenDAO's "norvanix-db",
 * because both open helpers would otherwise share one schema version. One instance serves the
 * whole process, so all repositories use the same connection.
 */
public class LocalDbHelper extends SQLiteOpenHelper {

    private static LocalDbHelper instance;

    public static synchronized LocalDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private LocalDbHelper(Context context) {
        super(context, "norvanix-local.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_location (id INTEGER PRIMARY KEY AUTOINCREMENT, latitude REAL, longitude REAL, time INTEGER,"
                + " accuracy REAL, provider TEXT, address TEXT, distance TEXT, is_mock_location INTEGER)");
        db.execSQL("CREATE TABLE gps_info (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, gps_status INTEGER)");
    }

    /** Version 1 is the only schema so far. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
