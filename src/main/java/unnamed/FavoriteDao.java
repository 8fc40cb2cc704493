/*
 * Reads and writes the favourite plates through raw Room queries. A favourites query runs inside
 * one transaction: it collects the plate keys from favorite_time, loads the matching rows of
 * favorite_time, history_new_photos, history_info and history_preview with one IN query each, then
 * joins them per plate into Favorite objects. Writes go through one shared helper that binds the
 * plate and runs the statement in its own transaction. Each cursor and statement is closed or
 * released in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DAO of favorite_time: the plates the user marked as favourite, newest first. A favourite comes
 * with its time, and with its new photos count, car info and preview where the history tables
 * have them.
 */
public final class FavoriteDao {
    public final RoomDatabase database;

    public FavoriteDao(RoomDatabase database) {
        this.database = database;
    }

    /** Rows come newest first; that order is the order of the returned list. */
    public List<Favorite> getFavorites() {
        return queryFavorites(RoomSQLiteQuery.acquire("SELECT plate_data FROM favorite_time ORDER BY timestamp DESC", 0));
    }

    /** Looks up at most one favorite; null when no row matches. */
    public Favorite getFavorite(String plateData) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT plate_data FROM favorite_time WHERE plate_data = ?", 1);
        _statement.bindString(1, plateData);
        final List<Favorite> _result = queryFavorites(_statement);
        // With more than one matching row only the first is kept.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * All keys are collected before any related rows are loaded, so each loader runs once for the
     * whole key set rather than once per row.
     */
    private List<Favorite> queryFavorites(RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        // The transaction makes the key query and the four relation loads read the same state of
        // the tables.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final HashMap<String, PlateTime> _collectionTime = new HashMap<String, PlateTime>();
                final HashMap<String, CachedPhotoEntry> _collectionPlatePhoto = new HashMap<String, CachedPhotoEntry>();
                final HashMap<String, PlateInfo> _collectionPlateInfo = new HashMap<String, PlateInfo>();
                final HashMap<String, PlatePreview> _collectionPlatePreview = new HashMap<String, PlatePreview>();
                while (_cursor.moveToNext()) {
                    // Keys go in with null values as placeholders; a plate seen twice keeps one
                    // map entry, so each relation query binds it once.
                    _collectionTime.put(_cursor.getString(0), null);
                    _collectionPlatePhoto.put(_cursor.getString(0), null);
                    _collectionPlateInfo.put(_cursor.getString(0), null);
                    _collectionPlatePreview.put(_cursor.getString(0), null);
                }
                // Rewinds to before the first row so the second loop reads every row again from
                // the start.
                _cursor.moveToPosition(-1);
                fetchTimes(database, _collectionTime);
                fetchCachedPhotos(database, _collectionPlatePhoto);
                fetchPlateInfos(database, _collectionPlateInfo);
                fetchPreviews(database, _collectionPlatePreview);
                final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _plate = _cursor.getString(0);
                    final PlateTime _time = _collectionTime.get(_plate);
                    // Only the time relation is required: a plate with no favorite_time row fails
                    // the whole query, while missing photo, info or preview rows leave those parts
                    // null.
                    if (_time == null) {
                        throw new IllegalStateException("Relationship item 'time' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plate_data' and entityColumn named 'plate_data'.");
                    }
                    _result.add(new Favorite(_plate, _time, _collectionPlatePhoto.get(_plate), _collectionPlateInfo.get(_plate), _collectionPlatePreview.get(_plate)));
                }
                // Marked successful only after every row is built, so an exception above ends the
                // transaction without committing.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Only history_new_photos rows whose plate_data also appears in favorite_time, newest
     * timestamp first; limit caps the row count.
     */
    public List<CachedPhotoEntry> getPhotoOfFavoriteTimes(long limit) {
        // The join keeps only plates present in both tables, ordered by timestamp descending; in
        // SQLite a negative limit means no upper bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT \n\t\t\thistory_new_photos.plate_data as plate_data, \n\t\t\thistory_new_photos.new_photos as new_photos \n\t\tFROM \n\t\t\tfavorite_time, \n\t\t\thistory_new_photos \n\t\tWHERE\n\t\t\tfavorite_time.plate_data = history_new_photos.plate_data \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT ?\n\t", 1);
        _statement.bindLong(1, limit);
        return queryCachedPhotos(database, _statement);
    }

    static List<CachedPhotoEntry> queryCachedPhotos(RoomDatabase database, RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<CachedPhotoEntry> _result = new ArrayList<CachedPhotoEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is plate_data and column 1 new_photos, matching the order of the
                // SELECT's aliases.
                _result.add(new CachedPhotoEntry(_cursor.getString(0), (int) _cursor.getLong(1)));
            }
            return _result;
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
        // CURRENT_TIMESTAMP is evaluated by SQLite at insert time, not bound from Java.
        execute(database, "INSERT OR REPLACE INTO favorite_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)", plateData);
    }

    /**
     * Deleting a plate that is not a favourite changes no rows and raises nothing.
     */
    public void removeFavorite(String plateData) {
        execute(database, "DELETE FROM favorite_time WHERE plate_data = ?", plateData);
    }

    /**
     * Shared by add and remove: both statements take the plate as their single parameter 1. The
     * statement is compiled before the transaction and closed after endTransaction even when the
     * update threw; an IOException from close is dropped.
     */
    static void execute(RoomDatabase database, String sql, String plateData) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        _stmt.bindString(1, plateData);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A query of the given columns for the rows whose plate_data is one of the keys. */
    static RoomSQLiteQuery queryByPlates(String select, Set<String> keys) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // For two keys this gives "<select> WHERE `plate_data` IN (?,?)", and the keys bind at 1
        // and 2 in the set's iteration order.
        _stringBuilder.append(select).append(" WHERE `plate_data` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, keys.size());
        _stringBuilder.append(")");
        // The argument count handed to acquire must equal the placeholder count; both come from
        // keys.size().
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), keys.size());
        int _argIndex = 1;
        for (String _item : keys) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        return _stmt;
    }

    static void fetchTimes(RoomDatabase database, Map<String, PlateTime> map) {
        // An empty key set returns at once, so an empty favourites table runs no relation queries
        // and no empty IN list is built.
        if (map.isEmpty()) return;
        final RoomSQLiteQuery _stmt = queryByPlates("SELECT `plate_data`,`timestamp` FROM `favorite_time`", map.keySet());
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Replaces the null placeholder for that plate; a plate with no row here stays
                // mapped to null.
                map.put(_cursor.getString(0), new PlateTime(_cursor.getString(0), _cursor.getLong(1)));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    static void fetchCachedPhotos(RoomDatabase database, Map<String, CachedPhotoEntry> map) {
        if (map.isEmpty()) return;
        final RoomSQLiteQuery _stmt = queryByPlates("SELECT `plate_data`,`new_photos` FROM `history_new_photos`", map.keySet());
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                map.put(_cursor.getString(0), new CachedPhotoEntry(_cursor.getString(0), _cursor.getInt(1)));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    static void fetchPlateInfos(RoomDatabase database, Map<String, PlateInfo> map) {
        if (map.isEmpty()) return;
        final RoomSQLiteQuery _stmt = queryByPlates("SELECT `plate_data`,`year`,`car_name` FROM `history_info`", map.keySet());
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // A SQL NULL year or car_name becomes Java null rather than 0 or an empty string,
                // since each column is checked with isNull first.
                map.put(_cursor.getString(0), new PlateInfo(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getInt(1),
                        _cursor.isNull(2) ? null : _cursor.getString(2)));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    static void fetchPreviews(RoomDatabase database, Map<String, PlatePreview> map) {
        if (map.isEmpty()) return;
        final RoomSQLiteQuery _stmt = queryByPlates("SELECT `plate_data`,`preview_url` FROM `history_preview`", map.keySet());
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // A NULL preview_url still creates a PlatePreview with a null url, unlike a plate
                // with no history_preview row at all, which stays a null entry.
                map.put(_cursor.getString(0), new PlatePreview(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getString(1)));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
