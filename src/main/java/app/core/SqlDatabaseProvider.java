/*
 * Supplies SQLiteDatabase handles, separately for reading and for writing.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

public interface SqlDatabaseProvider {
   SQLiteDatabase getReadableDatabase();

   SQLiteDatabase getWritableDatabase();
}
