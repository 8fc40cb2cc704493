package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the search history: history_time holds the searched plates, history_info, history_preview
 * and history_new_photos what is known about each of them.
 */
public final class HistoryDao {
    public final RoomDatabase database;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }

    /** Plates of the history, most recent search first. */
    public List<String> getHistory() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT plate_data, timestamp as timestamp FROM history_time ORDER BY timestamp DESC", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public long getHistoryTimeRecordsCount() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("SELECT count(*) FROM history_time");
        return _stmt.simpleQueryForLong();
    }

    /** Same insert-or-replace pattern as favorite_time. The plate's timestamp is set to now. */
    public void addHistoryTime(String plateData) {
        execute("INSERT OR REPLACE INTO history_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)", plateData);
    }

    public void removeHistoryTime(String plateData) {
        execute("DELETE FROM history_time WHERE plate_data = ?", plateData);
    }

    public void removeHistoryPreview(String plateData) {
        execute("DELETE FROM history_preview WHERE plate_data = ?", plateData);
    }

    public void removeHistoryInfo(String plateData) {
        execute("DELETE FROM history_info WHERE plate_data = ?", plateData);
    }

    public void removeHistoryNewPhotos(String plateData) {
        execute("DELETE FROM history_new_photos WHERE plate_data = ?", plateData);
    }

    /** A null car name or year is stored as SQL NULL. */
    public void putHistoryInfo(String plateData, String carName, Integer year) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO history_info (plate_data, car_name, year) VALUES (?, ?, ?)");
        _stmt.bindString(1, plateData);
        if (carName == null) _stmt.bindNull(2);
        else _stmt.bindString(2, carName);
        if (year == null) _stmt.bindNull(3);
        else _stmt.bindLong(3, year.intValue());
        database.beginTransaction();
        try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void execute(String sql, String plateData) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        _stmt.bindString(1, plateData);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
