/*
 * Opens a writable SQLite database through a supplied open helper and keeps the handle in a public
 * field.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpener {
    public static final String TAG = "x40";
    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public DatabaseOpener(SQLiteOpenHelper helper) {
        super();
        this.helper = helper;
    }

    /**
     * On SQLiteException, the stack trace is logged under TAG and false is returned, leaving
     * database at its previous value.
     */
    public boolean openDatabase() {
        try {
            database = helper.getWritableDatabase();
            return true;
        } catch (SQLiteException sqLiteException) {
            int level = 6;
            DebugLog.logMessage(level, TAG, "Failed to open database: \n" + Log.getStackTraceString(sqLiteException));
            return false;
        }
    }
}
