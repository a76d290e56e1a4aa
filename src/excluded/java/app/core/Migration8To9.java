/*
 * Moves the schema from version 8 to 9 by adding a non-null run_in_foreground integer column to
 * workspec, with existing rows set to 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Migration8To9 extends SchemaMigration {
    public static final Migration8To9 INSTANCE = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SqlDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
