/*
 * Opens the analytics Room database file twice to check that a freshly created schema is reused
 * and keeps its rows. It then writes an older version-6 file whose events table has only two
 * columns and checks that a migration leaving that table unchanged is rejected when Room validates
 * the schema. Every open goes through build with the same file name, and deleteDatabase between
 * the two parts stops the second part from seeing the first part's schema.
 */
package com.norlavia.android.metrics.analytics.dranics.database;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DranicsDatabaseTest {

    private DranicsDatabase build(Context context, Migration... migrations) {
        // allowMainThreadQueries lets the test thread run SQL directly; each call makes a new
        // instance over the same "dranics.db" file.
        return Room.databaseBuilder(context, DranicsDatabase.class, "dranics.db").allowMainThreadQueries().addMigrations(migrations).build();
    }

    @Test
    public void createdFileReopensAndAMigrationMissingColumnsIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        DranicsDatabase db = build(context);
        // A row written before close must still be readable by the second instance, which proves
        // the reopen did not recreate the table.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO measure_record (type, objective, cost, app_version_name) VALUES (?, ?, ?, ?)",
                new Object[]{"histogram", "search", 1500L, "1.0"});
        db.close();
        db = build(context);
        assertTrue(db.getOpenHelper().getReadableDatabase().query("SELECT * FROM measure_record").moveToFirst());
        db.close();
        context.deleteDatabase("dranics.db");

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("dranics.db"), null);
        // Only two of the entity's columns exist, and version 6 makes Room look for a migration
        // starting at 6, which the empty one below supplies.
        old.execSQL("CREATE TABLE dranics_events (eventId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, event_timestamp INTEGER NOT NULL)");
        old.setVersion(6);
        old.close();
        DranicsDatabase upgraded = build(context, new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
            }
        });
        // Room opens lazily, so validation and its IllegalStateException come on the first
        // getWritableDatabase call rather than at build time.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> upgraded.getOpenHelper().getWritableDatabase());
        // The message must name the table followed by the entity's qualified class name; the full
        // message is the assertion text so a mismatch shows what Room reported.
        assertTrue(refused.getMessage(), refused.getMessage().contains("dranics_events(com.norlavia"));
    }
}
