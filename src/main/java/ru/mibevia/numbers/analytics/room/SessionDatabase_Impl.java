/*
 * Implements the session database on Room by building the SQLite open helper, whose callback
 * creates, drops and checks the single sessions table, and by serving one shared data access
 * object. Room calls createOpenHelper and createInvalidationTracker while it starts up. The
 * delegate's onOpen then stores the opened database and initialises the invalidation tracker
 * before any registered callbacks run. clearAllTables deletes every row inside a transaction and
 * then compacts the file. The schema version given to the delegate is 1, and the identity hash
 * written into room_master_table is the same one passed to RoomOpenHelper.
 */
package ru.mibevia.numbers.analytics.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SessionDatabase_Impl extends SessionDatabase {
    /**
     * Created lazily by sessionDao; volatile, so a thread that reads it outside the lock sees a
     * fully built instance.
     */
    private volatile SessionDao sessionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; the other two
                // columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_version_code` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity under the fixed row id 42; INSERT OR REPLACE keeps a
                // single row each time tables are created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"923c54d075d596e98cdf5efd247bcfe7\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sessions`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (SessionDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SessionDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SessionDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored first, so the tracker set-up and the callbacks below see the opened
                // database.
                SessionDatabase_Impl.this.mDatabase = db;
                SessionDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SessionDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SessionDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SessionDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Expected sessions table: three columns with id as the only primary key column
                // (position 1), no foreign keys and no indices.
                final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(3);
                _columnsSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSessions.put("app_version_code", new TableInfo.Column("app_version_code", "INTEGER", true, 0));
                _columnsSessions.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
                final TableInfo _existingSessions = TableInfo.read(db, "sessions");
                // Any difference from the table on disk, such as a missing column or a changed
                // type, stops the open with both descriptions in the message.
                if (! _infoSessions.equals(_existingSessions)) {
                    throw new IllegalStateException("Migration didn't properly handle sessions(ru.mibevia.numbers.analytics.Session).\n"
                            + " Expected:\n" + _infoSessions + "\n"
                            + " Found:\n" + _existingSessions);
                }
            }
        }, "923c54d075d596e98cdf5efd247bcfe7", "1b9ca7003356f754e8368835a9328c14");
        final SupportSQLiteOpenHelper.Configuration _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_builder);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the sessions table is observed, so only changes to it reach observers.
        return new InvalidationTracker(this, "sessions");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and VACUUM below do disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sessions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even on failure; a FULL checkpoint writes logged
            // changes back into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SessionDao sessionDao() {
        // Fast path without locking; the second null check inside the lock keeps two threads from
        // both creating an instance.
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new SessionDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }
}
