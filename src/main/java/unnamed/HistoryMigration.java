/*
 * Runs one of four one-time data migrations, chosen by the kind passed to the constructor, and
 * reports its target schema number through getVersion(). Kinds 0–2 rewrite the JSON history list
 * kept under prefKey in a PrefsStore, reading it with a fresh Gson and writing it with the
 * injected one; on any exception they report to the ErrorReporter and overwrite the key with "{}".
 * The App constructor fixes kind 3, which deletes a cached file, carries the row count of an old
 * session database into a session-number preference and then deletes that database.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.io.CloseableKt;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.migration.v17.OldRussianPlateMask;
import ru.mibevia.numbers.migration.v4.NewLicencePlateV4;
import ru.mibevia.numbers.migration.v4.OldLicencePlateV4;
import ru.mibevia.numbers.migration.v9.OldRussianPlateData;

public final class HistoryMigration implements Migration {
    /**
     * Migration kind, not a schema number: getVersion() maps 0, 1, 2 and anything else to 10, 18,
     * 4 and 26.
     */
    public final int version;
    public final ErrorReporter crashLogger;
    /**
     * source and target hold different types depending on the constructor used; migrate() casts
     * them per kind.
     */
    public final Object source;
    public final Object target;

    @Override
    public int getVersion() {
        switch (this.version) {
            case 0:
                return 10;
            case 1:
                return 18;
            case 2:
                return 4;
            default:
                return 26;
        }
    }

    public HistoryMigration(App app, ErrorReporter crashLogger) {
        this.version = 3;
        this.source = app;
        this.crashLogger = crashLogger;
        this.target = new BooleanPref(app.getSharedPreferences("session_controller", 0), "session_number", 0, 2);
    }

    public HistoryMigration(Gson jsonConverterFactory, PrefsStore prefsStore, ErrorReporter crashLogger, int i) {
        this.version = i;
        this.source = jsonConverterFactory;
        this.target = prefsStore;
        this.crashLogger = crashLogger;
    }

    @Override
    public void migrate() {
        int i = this.version;
        Object target = this.target;
        ErrorReporter crashLogger = this.crashLogger;
        Object source = this.source;
        switch (i) {
            case 0:
                PrefsStore prefsStore = (PrefsStore) target;
                try {
                    // A missing key reads as an empty JSON array, which converts to an empty list
                    // and is written back as such.
                    String string = prefsStore.prefs.getString("prefKey", "[]");
                    ArrayList arrayList = new ArrayList();
                    Iterator it = ((List) new Gson().fromJson(string, new HistoryTypeV10().type)).iterator();
                    while (it.hasNext()) {
                        // Any entry that fails to convert throws into the catch block, so the
                        // whole list is replaced rather than partly migrated.
                        arrayList.add(((OldRussianPlateData) it.next()).toRussianPlateMask());
                    }
                    prefsStore.savePrefKey(((Gson) source).toJson(arrayList));
                    return;
                } catch (Exception e) {
                    crashLogger.onError(new RuntimeException("History migration v10 failed", e));
                    prefsStore.savePrefKey("{}");
                    return;
                }
            case 1:
                PrefsStore prefsStore2 = (PrefsStore) target;
                try {
                    String string2 = prefsStore2.prefs.getString("prefKey", "[]");
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = ((List) new Gson().fromJson(string2, new HistoryTypeV18().type)).iterator();
                    while (it2.hasNext()) {
                        // Only each mask entry's plateData field is kept in the new list.
                        arrayList2.add(((OldRussianPlateMask) it2.next()).plateData);
                    }
                    prefsStore2.savePrefKey(((Gson) source).toJson(arrayList2));
                    return;
                } catch (Exception e2) {
                    crashLogger.onError(new RuntimeException("History migration v18 failed", e2));
                    prefsStore2.savePrefKey("{}");
                    return;
                }
            case 2:
                Gson converter = (Gson) source;
                PrefsStore prefsStore3 = (PrefsStore) target;
                try {
                    String string3 = prefsStore3.prefs.getString("prefKey", "[]");
                    // Rewrites only when the stored JSON contains this exact literal; otherwise
                    // the history stays as it is and nothing is reported.
                    if (string3.contains("АВЕКМНОРСТУХABEKMHOPCTYX")) {
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it3 = ((List) converter.fromJson(string3, new HistoryTypeV4().type)).iterator();
                        while (it3.hasNext()) {
                            OldLicencePlateV4 oldPlate = (OldLicencePlateV4) it3.next();
                            // Parts 0 and 2 are joined into the first field, and parts 1 and 3
                            // fill the other two: "A","123","BC","77" give ("ABC","123","77").
                            arrayList3.add(new NewLicencePlateV4(oldPlate.parts.get(0).filledText + oldPlate.parts.get(2).filledText, oldPlate.parts.get(1).filledText, oldPlate.parts.get(3).filledText));
                        }
                        prefsStore3.savePrefKey(converter.toJson(arrayList3));
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    crashLogger.onError(new RuntimeException("History migration v4 failed", e3));
                    prefsStore3.savePrefKey("{}");
                    return;
                }
            default:
                App app = (App) source;
                try {
                    // A failed delete is only reported, so the session migration below still runs.
                    new File(app.getCacheDir(), "profile_cached_first_photos").delete();
                } catch (Exception e4) {
                    crashLogger.onError(new RuntimeException("Profile migration v26 failed", e4));
                }
                SQLiteOpenHelper helper = new LegacyDatabaseHelper(app, "session_database", null, 1, 1);
                try {
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    migrateSessions(readableDatabase);
                    // The old database is deleted only after its count has been carried over;
                    // failures here are rethrown, not just reported.
                    app.deleteDatabase("session_database");
                } catch (Exception e5) {
                    throw new RuntimeException("Session database migration v26 failed", e5);
                } finally {
                    try {
                        // Errors on close are ignored so they cannot replace the result or the
                        // exception already under way.
                        helper.close();
                    } catch (Exception e6) {
                    }
                }
        }
    }

    /**
     * Raises the stored session number to the row count of a sessions table and never lowers it:
     * 12 rows over a stored 5 writes 12, while over a stored 20 nothing is written. With no such
     * table, nothing changes.
     */
    public void migrateSessions(SQLiteDatabase database) throws IOException {
        BooleanPref sessionNumber = (BooleanPref) this.target;
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='sessions'", null);
        boolean hasTable;
        try {
            hasTable = cursor.getCount() > 0;
        } catch (Throwable th) {
            // On failure the cursor is closed with the error kept as the cause, then the error is
            // rethrown.
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        cursor.close();
        if (hasTable) {
            Cursor rawQuery = database.rawQuery("SELECT * FROM sessions", null);
            int count = rawQuery.getCount();
            rawQuery.close();
            int intValue = ((Number) sessionNumber.read(sessionNumber.key)).intValue();
            if (count > intValue) {
                sessionNumber.write(count);
            }
        }
    }
}
