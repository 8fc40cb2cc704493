/*
 * Prunes a stored event table in two passes. It first deletes rows older than the storage's
 * maximum age, then, if the remaining count still exceeds the storage's maximum, deletes the
 * surplus oldest rows. Each delete reuses a shared compiled statement and runs in its own database
 * transaction; when a tracing span is active, the delete is also recorded as a child span.
 * Equality and hashing depend only on the wrapped storage, so two tasks for the same storage count
 * as the same task.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase_Impl;

public final class RemoveExpiredDranicsEventsTask implements Task {
    public final SearchFeatureHub storage;

    public RemoveExpiredDranicsEventsTask(SearchFeatureHub storage) {
        super();
        this.storage = storage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RemoveExpiredDranicsEventsTask)) {
            return false;
        } else {
            RemoveExpiredDranicsEventsTask other = (RemoveExpiredDranicsEventsTask) o;
            return Objects2.equal(this.storage, other.storage);
        }
    }

    @Override
    public int hashCode() {
        // A null storage makes this throw NullPointerException.
        return this.storage.hashCode();
    }

    @Override
    public Object run() {
        EventStorage dranicsStorage = (EventStorage) this.storage.dataSource;
        DatabaseHolder queries = dranicsStorage.databaseHolder;
        // Cutoff for the first delete: now minus the maximum age, e.g. 1,000,000 - 400,000 gives
        // 600,000, bound as the first parameter.
        long olderThan = System.currentTimeMillis() - dranicsStorage.maxAgeMillis;
        SharedSQLiteStatement deleteOlder = queries.deleteOlderStatement;
        RoomDatabase database = (DranicsDatabase_Impl) queries.database;
        io.sentry.ISpan parentSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.norlavia.android.metrics.analytics.dranics.database.EventsDao");
        } else {
            span = null;
        }
        // Room refuses this on the main thread unless main-thread queries are allowed, so run()
        // must be called from a background thread.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteOlder.acquire();
        statement.bindLong(1, olderThan);
        // Without setTransactionSuccessful, endTransaction rolls the delete back, so the span is
        // marked OK only after the update has run.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(io.sentry.SpanStatus.OK);
            }
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
            // Released last so that later calls can acquire the shared statement again, even when
            // the update throws.
            deleteOlder.release(statement);
        }
        // Drops the oldest events when more are stored than allowed
        long count = dranicsStorage.countEvents();
        long maxCount = dranicsStorage.maxEventCount;
        if (count > maxCount) {
            // Example: 1,250 stored rows with a limit of 1,000 give an excess of 250, which is
            // bound to the trim statement.
            long excess = count - maxCount;
            SharedSQLiteStatement deleteOldest = queries.deleteOldestStatement;
            RoomDatabase trimDatabase = (DranicsDatabase_Impl) queries.database;
            io.sentry.ISpan trimParentSpan = io.sentry.Sentry.getSpan();
            io.sentry.ISpan trimSpan;
            if (trimParentSpan != null) {
                trimSpan = trimParentSpan.startChild("db.sql.room", "com.norlavia.android.metrics.analytics.dranics.database.EventsDao");
            } else {
                trimSpan = null;
            }
            trimDatabase.assertNotMainThread();
            SupportSQLiteStatement trimStatement = deleteOldest.acquire();
            trimStatement.bindLong(1, excess);
            trimDatabase.beginTransaction();
            try {
                trimStatement.executeUpdateDelete();
                trimDatabase.setTransactionSuccessful();
                if (trimSpan != null) {
                    trimSpan.setStatus(io.sentry.SpanStatus.OK);
                }
            } finally {
                trimDatabase.endTransaction();
                if (trimSpan != null) {
                    trimSpan.finish();
                }
                deleteOldest.release(trimStatement);
            }
            return null;
        }
        return null;
    }

    @Override
    public String toString() {
        return "RemoveExpiredDranicsEventsTask(storageDranics=" + this.storage + ")";
    }
}
