/*
 * Deletes database files after SQLite reports corruption. It first makes the shared FileCache2
 * hold a SqlConnection for the reported database, then logs the path. A closed database has only
 * its main file deleted, and nothing is deleted if it has no path. For an open one, the
 * attached-database list is read and the connection closed. The finally block then deletes each
 * attached file, or the main path when the list is unavailable.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;

public final class DatabaseCorruptionHandler  implements DatabaseErrorHandler {
    public final DatabaseFileDeleter callback;
    public final FileCache2 connectionHolder;

    public DatabaseCorruptionHandler(DatabaseFileDeleter callback, FileCache2 connectionHolder) {
        this.callback = callback;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        int level = DebugFlags.LEVEL;
        database.getClass();
        FileCache2 holder = this.connectionHolder;
        SqlConnection connection = (SqlConnection) holder.connection;
        // A cached connection that is missing or wraps a different SQLiteDatabase is replaced, so
        // later users of the holder see this one.
        if (connection == null || !connection.database.equals(database)) {
            connection = new SqlConnection(database);
            holder.connection = connection;
        }

        SQLiteDatabase db = connection.database;
        this.callback.getClass();
        io.sentry.android.core.SentryLogcatAdapter.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                DatabaseFileDeleter.deleteDatabaseFile(path);
                return;
            }
        } else {
            // Stays null when getAttachedDbs throws SQLiteException, which sends the finally block
            // to the main-path fallback.
            Iterable attachedDbs = null;

            try {
                try {
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException e) {
                }

                try {
                    // keeps the IOException handler valid when close() declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.close();
                } catch (IOException e) {
                }
            } finally {
                // Deletion runs in finally, so it still happens if closing throws an unchecked
                // exception, before that exception propagates.
                if (attachedDbs != null) {
                    for (Pair pair : (Iterable<Pair>) attachedDbs) {
                        Object second = pair.second;
                        second.getClass();
                        DatabaseFileDeleter.deleteDatabaseFile((String) second);
                    }
                } else {
                    String path = db.getPath();
                    if (path != null) {
                        DatabaseFileDeleter.deleteDatabaseFile(path);
                    }
                }

            }
        }

    }

}
