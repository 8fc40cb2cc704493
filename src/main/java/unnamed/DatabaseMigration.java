/*
 * Runs one of two Room migrations, selected by v: version 1 copies rows from the separate
 * reports_database file into the Room table report and then deletes that file; any other value
 * creates three history tables and copies a JSON list kept in SharedPreferences into history_time.
 * Both branches catch their own exceptions, wrap them in a RuntimeException and hand them to
 * migrationHost.errorReporter, so migrate() returns normally. migrateReports reads all old rows
 * before writing any, and both branches inline values into SQL text with single quotes doubled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import ru.mibevia.numbers.migration.v6.PlateDataV18;

/**
 * One class serves two migrations chosen by v. The payload holds a Context when v is 1 and a
 * BooleanPref otherwise, and migrate() casts it back on the same condition.
 */
public final class DatabaseMigration extends Migration {
    /**
     * Picks the branch in migrate(): 1 means the reports copy, every other value means the history
     * copy.
     */
    public final int version;
    public final AppDependencies migrationHost;
    public final Object payload;

    public DatabaseMigration(Context context, AppDependencies migrationHost, int v) {
        // v == 1 migrates 7 -> 8, any other value migrates 5 -> 6
        super(v == 1 ? 7 : 5, v == 1 ? 8 : 6);

        this.version = v;

        // Acts as a null check: a null context throws NullPointerException before any field is
        // set.
        context.getClass();

        if (v == 1) {
            this.payload = context;
            this.migrationHost = migrationHost;
        } else {
            this.migrationHost = migrationHost;

            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences("sharedPrefName", 0);
            // The default "{}" is also what migrate() writes back once the history has been moved.
            BooleanPref bp = new BooleanPref(prefs, "prefKey", "{}", 4);
            this.payload = bp;
        }
    }

    public static int columnIndexOf(Cursor cursor, String name) {
        // falls back to the backtick-quoted column name, throwing if that is missing too
        int idx = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for a missing column, so any index from 0 up is used as it is.
        if (idx >= 0) {
            return idx;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    public static void migrateReports(SQLiteDatabase reportsDb, SupportSQLiteDatabase sqlConnection) throws IOException {
        // Checks whether the reports table exists at all; without it nothing is written.
        Cursor versionCursor = reportsDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='reports'", null);
        boolean hasReports;
        try {
            hasReports = versionCursor.getCount() > 0;
        } catch (Throwable t) {
            // On failure the cursor is closed with t as the primary exception before t is
            // rethrown; on success it is closed just below.
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(versionCursor, t);
            }
        }
        versionCursor.close();

        if (!hasReports) {
            return;
        }

        Cursor reportsCursor = reportsDb.rawQuery("SELECT * FROM reports", null);
        reportsCursor.getClass();

        try {
            int carPlateIdIndex = columnIndexOf(reportsCursor, "carplate_id");
            int photoIdIndex = columnIndexOf(reportsCursor, "photo_id");
            int carPlateIndex = columnIndexOf(reportsCursor, "carplate");
            int creationTimeIndex = columnIndexOf(reportsCursor, "creation_time");

            int count = reportsCursor.getCount();
            // Sized to the row count so the list does not have to grow while rows are read.
            ArrayList<PlateEntity> destination = new ArrayList<>(count);

            while (reportsCursor.moveToNext()) {
                int numberPlateId = reportsCursor.getInt(carPlateIdIndex);
                long photoId = reportsCursor.getLong(photoIdIndex);
                String carPlate = reportsCursor.getString(carPlateIndex);
                // A null carplate throws here and aborts the whole copy. migrate() then reports it and
                // keeps reports_database.
                carPlate.getClass();
                long timestamp = reportsCursor.getLong(creationTimeIndex);

                // Only numberPlateId, photoId, numberPlate and createdAt are read back when the
                // rows are inserted.
                PlateEntity entity = new PlateEntity(photoId, null, carPlate, timestamp, numberPlateId);
                destination.add(entity);
            }

            // Inserts begin only once every row has been read, so a read failure leaves report
            // untouched.
            for (Object o : destination) {
                PlateEntity plate = (PlateEntity) o;
                // Example: id 3, photo 10, plate A'1, time 1000 gives VALUES (3, 10, 'A''1',
                // 1000); INSERT OR IGNORE skips a row that conflicts with one already in report.
                String query = "INSERT OR IGNORE INTO `report` (`number_plate_id`, `photo_id`, `number_plate`, `created_at`) VALUES ("
                        + plate.numberPlateId + ", " + plate.photoId + ", '"
                        + String.valueOf(plate.numberPlate).replace("'", "''") + "', " + plate.createdAt + ")";
                sqlConnection.execSQL(query);
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(reportsCursor, t);
            }
        }
        reportsCursor.close();
    }

    @Override
    public void migrate(SupportSQLiteDatabase sqlConnection) {
        switch (this.version) {
            case 1:
                Context context = (Context) this.payload;
                LegacyDatabaseHelper openHelper = new LegacyDatabaseHelper(context, "reports_database", null, 1, 0);
                try {
                    SQLiteDatabase reportsDb = openHelper.getReadableDatabase();
                    reportsDb.getClass();
                    migrateReports(reportsDb, sqlConnection);
                    // Reached only when migrateReports returned without throwing.
                    context.deleteDatabase("reports_database");
                } catch (Exception ex) {
                    // The exception is reported and not rethrown.
                    Exception wrapped = new RuntimeException("Report database migration v26 failed", ex);
                    AppDependencies host = this.migrationHost;
                    host.errorReporter.onError(wrapped);
                } finally {
                    try {
                        // Runs on every path, and a close error cannot hide a failure reported
                        // above.
                        openHelper.close();
                    } catch (Exception ignore) {
                        // a failure while closing is ignored
                    }
                }
                break;

            default:
                // IF NOT EXISTS keeps these statements from failing when the tables are already
                // there.
                sqlConnection.execSQL("CREATE TABLE IF NOT EXISTS `history_info` (`plate_data` TEXT NOT NULL, `year` INTEGER, `car_name` TEXT, PRIMARY KEY(`plate_data`))");
                sqlConnection.execSQL("CREATE TABLE IF NOT EXISTS `history_preview` (`plate_data` TEXT NOT NULL, `preview_url` TEXT, PRIMARY KEY(`plate_data`))");
                sqlConnection.execSQL("CREATE TABLE IF NOT EXISTS `history_time` (`plate_data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`plate_data`))");

                Object payloadObj = this.payload;
                BooleanPref bp = (BooleanPref) payloadObj;
                try {
                    // Returns the stored JSON, or the "{}" default given in the constructor when
                    // nothing is stored.
                    Object rawStr = bp.read(bp.key);
                    rawStr.getClass();
                    String historyJson = (String) rawStr;
                    // Returning here still runs the finally block, which writes "{}" again.
                    if ("{}".equals(historyJson)) {
                        return;
                    }

                    PlateListTypeToken plateListType = new PlateListTypeToken();
                    TypeToken<?> kType = TypeToken.get(plateListType.getType());

                    Gson gson = new Gson();
                    // A null result throws at getClass and ends in the catch below.
                    Object converterResult = gson.fromJson(historyJson, kType);
                    converterResult.getClass();

                    List<PlateDataV18> dataList = (List<PlateDataV18>) converterResult;

                    // the position in the stored list serves as the timestamp
                    long index = 0L;
                    for (PlateDataV18 data : dataList) {
                        // Example: parts "A", "123", "BC", "77" give the key "A123BC77".
                        String fullNumber =
                                data.getFirstLetters()
                                        + data.getNumber()
                                        + data.getSecondLetters()
                                        + data.getRegion();
                        // The index is sent as quoted text; INTEGER affinity stores '0' as 0.
                        // Because plate_data is the primary key, in a list [X, Y, X] X keeps 0, Y
                        // gets 1 and the second X is ignored.
                        String insertQuery = "INSERT OR IGNORE INTO history_time (plate_data, timestamp) VALUES ('"
                                + fullNumber.replace("'", "''") + "', '" + index + "')";
                        sqlConnection.execSQL(insertQuery);
                        index += 1L;
                    }
                } catch (Exception ex) {
                    Exception wrapped = new RuntimeException("History migration to DB failed", ex);
                    AppDependencies host = this.migrationHost;
                    host.errorReporter.onError(wrapped);
                } finally {
                    // Runs after success, failure or the early return, so the stored history is
                    // reset on every path.
                    bp.write("{}");
                }
                break;
        }
    }
}
