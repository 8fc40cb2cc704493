/*
 * Runs three Room queries against the AddedPhoto table on the calling thread: a lookup of photo
 * ids by plate, and two deletes. Each call first asserts it is not inside a suspending
 * transaction. Each delete runs in its own transaction, which commits only if the statement ran
 * without throwing.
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
import java.util.List;

/**
 * DAO of AddedPhoto: the photos the user added to a plate's search result.
 */
public final class SearchDao {
    public final RoomDatabase database;

    public SearchDao(RoomDatabase database) {
        this.database = database;
    }

    /** An unmatched plate gives an empty list, not null. */
    public List<Long> getAddedPhotoIds(String plateData) {
        // The 1 is the number of bound arguments; acquire may hand back a pooled query, which the
        // finally block releases.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT \n\t\t\tphotoId \n\t\tFROM \n\t\t\tAddedPhoto \n\t\tWHERE \n\t\t\tplateData = ?\n\t", 1);
        _statement.bindString(1, plateData);
        database.assertNotSuspendingTransaction();
        // false asks for no cursor copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getCount sizes the list up front; column 0 is photoId.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both a normal return
            // and an exception.
            _cursor.close();
            _statement.release();
        }
    }

    public void deleteAddedPhoto(long photoId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM AddedPhoto WHERE photoId = ?");
        _stmt.bindLong(1, photoId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Closing can throw IOException; it is swallowed so the delete's outcome stands.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes the plate's added photos whose ids are listed; one placeholder per id. */
    public void deleteAddedPhotos(String plateData, List<Long> photoIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n\t\tDELETE FROM \n\t\t\tAddedPhoto \n\t\tWHERE \n\t\t\tplateData = ? \n\t\t\tAND \n\t\t\tphotoId IN (");
        // Appends one placeholder per id, separated by commas; with ids [4, 9] the clause reads IN
        // (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, photoIds.size());
        _stringBuilder.append(")").append("\n").append("\t");
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        // Index 1 is the plate, so the ids take indexes 2 onward: for [4, 9] they bind at 2 and 3.
        int _argIndex = 1;
        _stmt.bindString(_argIndex++, plateData);
        for (Long _item : photoIds) {
            _stmt.bindLong(_argIndex++, _item);
        }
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
