package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of favorite_time: the plates the user marked as favourite, newest first.
 */
public final class FavoriteDao {
    public final RoomDatabase database;

    public FavoriteDao(RoomDatabase database) {
        this.database = database;
    }

    /** Rows come newest first; that order is the order of the returned list. */
    public List<String> getFavorites() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT plate_data FROM favorite_time ORDER BY timestamp DESC", 0);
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

    /** Looks up at most one favorite; null when no row matches. */
    public String getFavorite(String plateData) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT plate_data FROM favorite_time WHERE plate_data = ?", 1);
        _statement.bindString(1, plateData);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * When the insert conflicts with a uniqueness constraint, the old row is replaced. That
     * refreshes its timestamp to CURRENT_TIMESTAMP.
     */
    public void addFavorite(String plateData) {
        execute("INSERT OR REPLACE INTO favorite_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)", plateData);
    }

    public void removeFavorite(String plateData) {
        execute("DELETE FROM favorite_time WHERE plate_data = ?", plateData);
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
