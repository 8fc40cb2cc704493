/*
 * Room data access for the report table, where each row ties a photo id to a plate correction with
 * its old plate, new plate and creation time. Writes run inside a transaction that is opened here
 * and ended in a finally block. Reads go through Room's cursor helpers, and every acquired query
 * or compiled statement is released after use. insertWithNewId reads the lowest negative id
 * through getMinNumberPlateId and then writes through insert, both inside its own outer
 * transaction, so the chosen id and the row commit together.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO of report, the plate corrections sent for photos. A plate added by the user, not yet known
 * to the server, has a negative number_plate_id.
 */
public final class PhotoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PlateEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<PlateEntity> deleteAdapter;

    public PhotoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PlateEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that clashes with a stored key overwrite it instead of
                // failing; the column order here fixes the bind indexes 1 to 5 below.
                return "INSERT OR REPLACE INTO `report` (`number_plate_id`,`photo_id`,`old_number_plate`,`number_plate`,`created_at`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PlateEntity entity) {
                stmt.bindLong(1, entity.numberPlateId);
                stmt.bindLong(2, entity.photoId);
                // Only the old plate may be NULL; numberPlate is bound with bindString, which the
                // platform's SQLite binding rejects for null.
                if (entity.oldNumberPlate == null) stmt.bindNull(3);
                else stmt.bindString(3, entity.oldNumberPlate);
                stmt.bindString(4, entity.numberPlate);
                stmt.bindLong(5, entity.createdAt);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlateEntity>(database) {
            @Override
            protected String createQuery() {
                // Both ids together pick the row, so the same plate id under another photo is left
                // alone.
                return "DELETE FROM `report` WHERE `number_plate_id` = ? AND `photo_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PlateEntity entity) {
                stmt.bindLong(1, entity.numberPlateId);
                stmt.bindLong(2, entity.photoId);
            }
        };
    }

    /** Returns the row id of the stored report. */
    public long insert(PlateEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A failure before setTransactionSuccessful makes endTransaction roll back, so nothing
            // partial is stored.
            final long _result = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a plate that the server does not know yet under the next free negative id of its
     * photo: -1 for the first, then one below the lowest stored. Returns the stored report.
     */
    public PlateEntity insertWithNewId(PlateEntity entity) {
        // This outer transaction nests the one that insert opens; the write is committed only when
        // this outer one ends successfully.
        database.beginTransaction();
        try {
            final Long minId = getMinNumberPlateId(entity.photoId);
            final PlateEntity stored = new PlateEntity(entity.photoId, entity.oldNumberPlate, entity.numberPlate, entity.createdAt,
                    minId == null ? -1 : (int) (minId - 1));
            insert(stored);
            database.setTransactionSuccessful();
            return stored;
        } finally {
            database.endTransaction();
        }
    }

    public void delete(PlateEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** With no matching rows, an empty list is returned, never null. */
    public List<PlateEntity> getReports(long photoId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM report WHERE photo_id = ?", 1);
        _statement.bindLong(1, photoId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int idx = CursorUtil.getColumnIndexOrThrow(_cursor, "number_plate_id");
            final int idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "old_number_plate");
            final int idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "number_plate");
            final int idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final List<PlateEntity> _result = new ArrayList<PlateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column positions were looked up by name above, so the SELECT * order does not
                // matter; the constructor takes number_plate_id as its last argument.
                _result.add(new PlateEntity(_cursor.getLong(idx_1), _cursor.isNull(idx_2) ? null : _cursor.getString(idx_2),
                        _cursor.getString(idx_3), _cursor.getLong(idx_4), _cursor.getInt(idx)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Null when the photo has no negative id. */
    public Long getMinNumberPlateId(long photoId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(number_plate_id) FROM report WHERE photo_id = ? AND number_plate_id < 0", 1);
        _statement.bindLong(1, photoId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // MIN over no matching rows still yields one row holding NULL, which is why the NULL
            // test, not moveToFirst alone, decides the null return.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Each matching report adds its photo id with no DISTINCT, so a photo with two reports on the
     * same old plate appears twice.
     */
    public List<Long> getPhotoIdsByOldNumberPlate(String numberPlate) {
        return queryPhotoIds("SELECT photo_id FROM report WHERE old_number_plate = ?", numberPlate);
    }

    /**
     * Same as the old-plate lookup, but matches the corrected plate instead.
     */
    public List<Long> getPhotoIdsByNumberPlate(String numberPlate) {
        return queryPhotoIds("SELECT photo_id FROM report WHERE number_plate = ?", numberPlate);
    }

    /**
     * Shared by both lookups: binds the plate as the single parameter and reads column 0; a plate
     * with no match gives an empty list.
     */
    private List<Long> queryPhotoIds(String sql, String numberPlate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindString(1, numberPlate);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Rows strictly older than the cutoff are deleted; a row equal to it stays. */
    public void deleteOlderThan(long createdAt) {
        execute("DELETE FROM report WHERE created_at < ?", createdAt);
    }

    public void deleteByPhotoId(long photoId) {
        // Removes every report of the photo, the user's own negative-id plates included.
        execute("DELETE FROM report WHERE photo_id = ?", photoId);
    }

    private void execute(String sql, long value) {
        database.assertNotSuspendingTransaction();
        // The statement is compiled before the transaction opens and closed only after it ends; a
        // failing close is swallowed, since by then the update has been committed or rolled back.
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        _stmt.bindLong(1, value);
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
}
