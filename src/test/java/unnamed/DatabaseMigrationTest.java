/*
 * Runs DatabaseMigration against an in-memory Room MainDatabase and checks two moves of older
 * storage. With v 0, the plate history stored as a JSON list in shared preferences becomes rows of
 * history_time, and the preference is reset. With v 1, rows of the separate reports_database are
 * copied into the photo reports and that database file is deleted. Any failure the migration
 * reports goes through AppDependencies into the reported list, so each test also asserts how many
 * failures were reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.edit.cache.database.ReportsDatabase;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    private final List<Throwable> reported = new ArrayList<>();
    private Context context;
    private MainDatabase db;
    private SupportSQLiteDatabase target;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // The database is in memory and allows main-thread queries because the migration and the
        // DAO checks run on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
        // target is the writable database that each migration writes into and that the asserts
        // read back.
        target = db.getOpenHelper().getWritableDatabase();
    }

    @After
    public void close() {
        // Closing drops the in-memory database, so every test starts with empty tables.
        db.close();
    }

    private DatabaseMigration migration(int v) {
        // reported::add collects every Throwable the migration reports. The caller picks v: 0 for
        // the history move, 1 for the reports copy.
        return new DatabaseMigration(context, new AppDependencies(reported::add), v);
    }

    @Test
    public void historyPrefsMoveToHistoryTimeInListOrder() {
        SharedPreferences prefs = context.getSharedPreferences("sharedPrefName", 0);
        // Each entry's four fields are joined in the order firstLetters, number, secondLetters,
        // region. The first entry gives а + 123 + вс + 77 = а123вс77.
        prefs.edit().putString("prefKey", "[{\"firstLetters\":\"а\",\"number\":\"123\",\"secondLetters\":\"вс\",\"region\":\"77\"},"
                + "{\"firstLetters\":\"о\",\"number\":\"001\",\"secondLetters\":\"оо\",\"region\":\"99\"}]").commit();

        migration(0).migrate(target);

        // Ordering by timestamp gives list order, because each row's timestamp is its index in the
        // stored list (0, then 1).
        Cursor cursor = target.query("SELECT plate_data, timestamp FROM history_time ORDER BY timestamp");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("а123вс77", cursor.getString(0));
        assertEquals(0L, cursor.getLong(1));
        cursor.moveToNext();
        assertEquals("о001оо99", cursor.getString(0));
        assertEquals(1L, cursor.getLong(1));
        cursor.close();
        // After the move the preference holds an empty JSON object, so the history is not imported
        // a second time.
        assertEquals("{}", prefs.getString("prefKey", null));
        assertEquals(0, reported.size());
    }

    @Test
    public void noStoredHistoryMigratesWithoutAFailure() {
        SharedPreferences prefs = context.getSharedPreferences("sharedPrefName", 0);
        // Clearing removes prefKey entirely, so this covers the case where no history was ever
        // stored.
        prefs.edit().clear().commit();

        migration(0).migrate(target);

        assertEquals(0, reported.size());
        assertEquals(0, db.getHistoryDao().getHistoryTimeRecordsCount());
    }

    @Test
    public void unreadableHistoryIsReportedAndReset() {
        SharedPreferences prefs = context.getSharedPreferences("sharedPrefName", 0);
        // An object where a list is expected cannot be read as history. The migration must report
        // it once, reset the preference to an empty object and add no rows.
        prefs.edit().putString("prefKey", "{\"plates\":1}").commit();

        migration(0).migrate(target);

        assertEquals(1, reported.size());
        assertEquals("{}", prefs.getString("prefKey", null));
        assertEquals(0, db.getHistoryDao().getHistoryTimeRecordsCount());
    }

    @Test
    public void reportsDatabaseIsCopiedToReportAndDeleted() {
        // The legacy database is created under its real file name, so a file exists for the
        // migration to read and then delete.
        ReportsDatabase reports = Room.databaseBuilder(context, ReportsDatabase.class, "reports_database").allowMainThreadQueries().build();
        SupportSQLiteDatabase legacy = reports.getOpenHelper().getWritableDatabase();
        // A carplate_id of -1 and an apostrophe in the plate text check that both values are
        // copied unchanged.
        legacy.execSQL("INSERT INTO reports (carplate_id, photo_id, carplate, creation_time) VALUES (?, ?, ?, ?)", new Object[]{-1, 42L, "O'K123", 1000L});
        legacy.execSQL("INSERT INTO reports (carplate_id, photo_id, carplate, creation_time) VALUES (?, ?, ?, ?)", new Object[]{5, 43L, "а123вс77", 2000L});
        // The legacy database is closed before migrating, so the migration can open the file and
        // delete it afterwards.
        reports.close();

        migration(1).migrate(target);

        List<PlateEntity> copied = db.getPhotoDao().getReports(42L);
        assertEquals(1, copied.size());
        assertEquals("O'K123", copied.get(0).numberPlate);
        assertEquals(-1, copied.get(0).numberPlateId);
        assertEquals(1000L, copied.get(0).createdAt);
        // oldNumberPlate has no column in the legacy table, so the copied row is expected to leave
        // it null.
        assertNull(copied.get(0).oldNumberPlate);
        // The smallest plate id for photo 42 is the copied -1, so negative ids survive the copy.
        assertEquals(Long.valueOf(-1L), db.getPhotoDao().getMinNumberPlateId(42L));
        assertEquals(1, db.getPhotoDao().getReports(43L).size());
        // The legacy file must be gone after the copy.
        assertFalse(context.getDatabasePath("reports_database").exists());
        assertEquals(0, reported.size());
    }
}
