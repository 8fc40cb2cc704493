package unnamed;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO of avg_price_cache: a plate's average price JSON, fresh for seven days.
 */
public final class PriceDao {
    public final RoomDatabase database;

    public PriceDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Only rows newer than seven days before now count; null when there is no fresh row.
     * SQLite's datetime('now') is UTC, so stored timestamps must be comparable in that form.
     */
    public AveragePrice getAveragePrice(String plate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SElECT * FROM avg_price_cache WHERE plate = ? AND datetime('now', '-7 day') < timestamp", 1);
        _statement.bindString(1, plate);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int col0 = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
            final int col1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int col2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            return _cursor.moveToFirst() ? new AveragePrice(_cursor.getString(col0), _cursor.getString(col1), _cursor.getString(col2)) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public void deleteObsoleteAvgPriceCache() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM avg_price_cache WHERE datetime('now', '-7 day') > timestamp");
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    /**
     * Stores a plate's average price JSON, replacing its older row, stamped with the current UTC
     * time in the form getAveragePrice compares.
     */
    public void insertAvgPrice(String plate, String data) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO avg_price_cache (plate, timestamp, data) VALUES (?, datetime('now'), ?)");
        _stmt.bindString(1, plate);
        _stmt.bindString(2, data);
        database.beginTransaction();
        try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    private static void closeStatement(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
        }
    }
}
