/*
 * Room-generated database class. Its delegate creates, drops, validates and opens the single
 * dranics_events table, and the same identity hash is written into room_master_table and passed to
 * RoomOpenHelper. The class also supplies an invalidation tracker for that table and a DAO that is
 * created lazily, once per database instance.
 */
package com.norlavia.android.metrics.analytics.dranics.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.shared.android.metrics.analytics.events.data.dao.EventDao;
import com.shared.android.metrics.analytics.events.data.dao.EventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DranicsDatabase_Impl extends DranicsDatabase {
    /**
     * volatile, so the unlocked null check in getEventDao sees a fully constructed DAO that
     * another thread published.
     */
    public volatile EventDao _eventDao;

    @Override
    public SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // eventId autoincrements. event_timestamp and time_zone are NOT NULL, and the
                // other columns are nullable. These definitions must match the expected columns in
                // h(), or validation throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dranics_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_timestamp` INTEGER NOT NULL, `time_zone` INTEGER NOT NULL, `time_offset` INTEGER, `category` TEXT, `action` TEXT, `label` TEXT, `extra` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for the fixed id, so running this again
                // overwrites the hash instead of failing.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5dc2d60801f98b7ca4bc5f71fecab862')");
            }

            @Override
            public void b(SupportSQLiteDatabase _db) {
                // Drops only the events table. room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `dranics_events`");
            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                // When the inherited h list is non-null, a(_db) is called on each element in index
                // order.
                if (DranicsDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = DranicsDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        DranicsDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase _db) {
                // a_5 is assigned before o(_db) and before the h-list callbacks, so everything
                // called afterwards runs with the field already set.
                DranicsDatabase_Impl.this.a_5 = _db;
                DranicsDatabase_Impl.this.o(_db);
                if (DranicsDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = DranicsDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        DranicsDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void f(SupportSQLiteDatabase _db) {
                DBUtil.a(_db);
            }

            @Override
            public void h(SupportSQLiteDatabase _db) {
                // In each Column, the boolean is the not-null flag and the last number is the
                // primary-key position. Only eventId has position 1, and time_offset is nullable,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsDranicsEvents = new HashMap<String, TableInfo.Column>(8);
                _columnsDranicsEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
                _columnsDranicsEvents.put("event_timestamp", new TableInfo.Column("event_timestamp", "INTEGER", true, 0));
                _columnsDranicsEvents.put("time_zone", new TableInfo.Column("time_zone", "INTEGER", true, 0));
                _columnsDranicsEvents.put("time_offset", new TableInfo.Column("time_offset", "INTEGER", false, 0));
                _columnsDranicsEvents.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsDranicsEvents.put("action", new TableInfo.Column("action", "TEXT", false, 0));
                _columnsDranicsEvents.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsDranicsEvents.put("extra", new TableInfo.Column("extra", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDranicsEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDranicsEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDranicsEvents = new TableInfo("dranics_events", _columnsDranicsEvents, _foreignKeysDranicsEvents, _indicesDranicsEvents);
                final TableInfo _existingDranicsEvents = TableInfo.a(_db, "dranics_events");
                // Any difference between the expected and the found columns, types, nullability,
                // foreign keys or indices throws, and the message includes both descriptions.
                if (! _infoDranicsEvents.equals(_existingDranicsEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle dranics_events(com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity).\n"
                            + " Expected:\n" + _infoDranicsEvents + "\n"
                            + " Found:\n" + _existingDranicsEvents);
                }
            }

            // Intentionally left with no work to do.
            @Override
            public void e(SupportSQLiteDatabase _db) {}
        }, "5dc2d60801f98b7ca4bc5f71fecab862", "fc77538d58aff77e700402261c511e4b");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.a(configuration.b);
        _sqliteConfigBuilder.c(configuration.c);
        // Attaching _openCallback here routes the helper's open events through the delegate above.
        _sqliteConfigBuilder.b(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.a();
        final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The shadow-table and view maps are empty because the schema defines neither. Only
        // dranics_events is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dranics_events");
    }

    @Override
    public EventDao getEventDao() {
        if (_eventDao != null) {
            return _eventDao;
        } else {
            synchronized(this) {
                // The second null check inside the lock makes sure only one EventDao_Impl is
                // created when two threads pass the first check together.
                if(_eventDao == null) {
                    _eventDao = new EventDao_Impl(this);
                }
                return _eventDao;
            }
        }
    }
}
