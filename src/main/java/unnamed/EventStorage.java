/*
 * Gives the expiry and send paths direct SQL access to the Dranics events table: insert one event,
 * count them, and delete a batch by id. Each method first asserts it is not inside a suspending
 * Room transaction, then works through the database that the DatabaseHolder wraps.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;

/**
 * The stored Dranics events (dranics_events in dranics.db), with the age and count limits the
 * expiry task keeps them under.
 */
public final class EventStorage {
    public final DatabaseHolder databaseHolder;
    public final long maxAgeMillis;
    public final long maxEventCount;

    public EventStorage(DranicsDatabase database, long maxAgeMillis, long maxEventCount) {
        this.databaseHolder = new DatabaseHolder(database);
        this.maxAgeMillis = maxAgeMillis;
        this.maxEventCount = maxEventCount;
    }

    /**
     * Removes the events with the given ids (the sent ones) in one statement.
     */
    public void deleteByIds(Long[] ids) {
        DranicsDatabase database = databaseHolder.database;
        // One placeholder per id: three ids give "delete from dranics_events where eventId in
        // (?,?,?)".
        StringBuilder sql = new StringBuilder("delete from dranics_events where eventId in (");
        for (int i = 0; i < ids.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        for (int i = 0; i < ids.length; i++) {
            // Placeholders are numbered from 1, so id i binds at i + 1; a null element fails when
            // it is unboxed to long.
            statement.bindLong(i + 1, ids[i]);
        }
        // The statement is compiled and bound before the transaction starts; inside it the delete
        // is marked successful only if it ran without throwing.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Nested finally blocks let the statement close even when endTransaction throws; an
            // IOException from close is dropped.
            try {
                database.endTransaction();
            } finally {
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The number of stored events.
     */
    public long countEvents() {
        DranicsDatabase database = databaseHolder.database;
        database.assertNotSuspendingTransaction();
        try (android.database.Cursor cursor = database.query("select count(*) from dranics_events", null)) {
            // An empty cursor yields 0 rather than failing.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    /**
     * Stores one event; its id is given by the table.
     */
    public void insert(DranicsEventEntity event) {
        DranicsDatabase database = databaseHolder.database;
        database.assertNotSuspendingTransaction();
        // eventId is left out of the column list so the table assigns it; the ten values bind in
        // column order.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO dranics_events (event_timestamp, time_zone, time_offset, category, action, label, extra, section, log, app_version_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{event.timeOfEvent, event.timeZone, event.timeOffset, event.category, event.action, event.label, event.extra, event.section, event.log, event.appVersionName});
    }
}
