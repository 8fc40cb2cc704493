package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO of the search history: history_time holds the searched plates, history_info, history_preview
 * and history_new_photos what is known about each of them.
 */
public final class HistoryDao {
    public final RoomDatabase database;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The history, most recent search first, each plate with its search time and, where the
     * tables have them, its car info, new photos count, preview and favourite time.
     */
    public List<PlateHistory> getHistory() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT plate_data, timestamp as timestamp FROM history_time ORDER BY timestamp DESC", 0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final HashMap<String, PlateTime2> historyTimeMap = new HashMap<String, PlateTime2>();
                final HashMap<String, PlateInfo> historyInfoMap = new HashMap<String, PlateInfo>();
                final HashMap<String, CachedPhotoEntry> historyPhotoMap = new HashMap<String, CachedPhotoEntry>();
                final HashMap<String, PlatePreview> historyPreviewMap = new HashMap<String, PlatePreview>();
                final HashMap<String, PlateTime> favoriteTimeMap = new HashMap<String, PlateTime>();
                while (_cursor.moveToNext()) {
                    historyTimeMap.put(_cursor.getString(0), null);
                    historyInfoMap.put(_cursor.getString(0), null);
                    historyPhotoMap.put(_cursor.getString(0), null);
                    historyPreviewMap.put(_cursor.getString(0), null);
                    favoriteTimeMap.put(_cursor.getString(0), null);
                }
                _cursor.moveToPosition(-1);
                fetchHistoryTimes(database, historyTimeMap);
                FavoriteDao.fetchPlateInfos(database, historyInfoMap);
                FavoriteDao.fetchCachedPhotos(database, historyPhotoMap);
                FavoriteDao.fetchPreviews(database, historyPreviewMap);
                FavoriteDao.fetchTimes(database, favoriteTimeMap);
                final List<PlateHistory> history = new ArrayList<PlateHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String plate = _cursor.getString(0);
                    final PlateTime2 historyTime = historyTimeMap.get(plate);
                    // History time is required; info, photo, preview and favorite time may each be
                    // null.
                    if (historyTime == null) {
                        throw new IllegalStateException("Relationship item 'time' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plate_data' and entityColumn named 'plate_data'.");
                    }
                    history.add(new PlateHistory(plate, _cursor.getString(1), historyTime, historyInfoMap.get(plate),
                            historyPhotoMap.get(plate), historyPreviewMap.get(plate), favoriteTimeMap.get(plate)));
                }
                database.setTransactionSuccessful();
                return history;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    static void fetchHistoryTimes(RoomDatabase database, Map<String, PlateTime2> map) {
        if (map.isEmpty()) return;
        final RoomSQLiteQuery _stmt = FavoriteDao.queryByPlates("SELECT `plate_data`,`timestamp` FROM `history_time`", map.keySet());
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                map.put(_cursor.getString(0), new PlateTime2(_cursor.getString(0), _cursor.getLong(1)));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    /** Same shape as FavoriteDao.getPhotoOfFavoriteTimes, but joined with history_time. */
    public List<CachedPhotoEntry> getPhotoPlateNearDates(long limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT \n\t\t\thistory_new_photos.plate_data as plate_data, \n\t\t\thistory_new_photos.new_photos as new_photos \n\t\tFROM \n\t\t\thistory_time, \n\t\t\thistory_new_photos \n\t\tWHERE \n\t\t\thistory_time.plate_data = history_new_photos.plate_data \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT \n\t\t\t?\n\t", 1);
        _statement.bindLong(1, limit);
        return FavoriteDao.queryCachedPhotos(database, _statement);
    }

    /** seconds_past is now minus timestamp in epoch seconds, e.g. a row stamped 90 seconds ago gives 90. */
    public List<PlateTime> getFewPlateTimes(long limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT \n\t\t\tplate_data, \n\t\t\tCAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - CAST(strftime('%s', timestamp) as integer) \n\t\t\t\tas seconds_past \n\t\tFROM \n\t\t\thistory_time \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT \n\t\t\t?\n\t", 1);
        _statement.bindLong(1, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<PlateTime> _result = new ArrayList<PlateTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PlateTime(_cursor.getString(0), _cursor.getLong(1)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public int getHistoryTimeRecordsCount() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("SELECT count(*) FROM history_time");
        try {
            return (int) _stmt.simpleQueryForLong();
        } finally {
            closeStatement(_stmt);
        }
    }

    /** Same insert-or-replace pattern as favorite_time. The plate's timestamp is set to now. */
    public void addHistoryTime(String plateData) {
        FavoriteDao.execute(database, "INSERT OR REPLACE INTO history_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)", plateData);
    }

    public void removeHistoryTime(String plateData) {
        FavoriteDao.execute(database, "DELETE FROM history_time WHERE plate_data = ?", plateData);
    }

    public void removeHistoryPreview(String plateData) {
        FavoriteDao.execute(database, "DELETE FROM history_preview WHERE plate_data = ?", plateData);
    }

    public void removeHistoryInfo(String plateData) {
        FavoriteDao.execute(database, "DELETE FROM history_info WHERE plate_data = ?", plateData);
    }

    public void removeHistoryNewPhotos(String plateData) {
        FavoriteDao.execute(database, "DELETE FROM history_new_photos WHERE plate_data = ?", plateData);
    }

    /** The count of the plate's new photos that the start-up request (user/new_photos) reported. */
    public void putHistoryNewPhotos(String plateData, int newPhotos) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO history_new_photos (plate_data, new_photos) VALUES (?, ?)");
        _stmt.bindString(1, plateData);
        _stmt.bindLong(2, newPhotos);
        database.beginTransaction();
        try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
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
            closeStatement(_stmt);
        }
    }

    /** The plate's preview image for the history list; a null url is stored as SQL NULL. */
    public void putHistoryPreview(String plateData, String previewUrl) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO history_preview (plate_data, preview_url) VALUES (?, ?)");
        _stmt.bindString(1, plateData);
        if (previewUrl == null) _stmt.bindNull(2);
        else _stmt.bindString(2, previewUrl);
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
