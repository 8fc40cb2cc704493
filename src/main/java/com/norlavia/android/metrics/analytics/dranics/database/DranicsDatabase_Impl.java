/*
 * Concrete Room database for three tables, dranics_events, measure_record and bucket_records: it
 * creates, drops, validates and empties them and hands out the two DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite helper that the configuration's factory makes. The
 * delegate builds the tables for a new file, publishes the opened database, starts invalidation
 * tracking and compares each table's live layout with the expected one. Each DAO getter creates
 * one instance lazily and shares it across threads through a volatile field and a lock on the
 * database object. Table names appear in the tracker, the SQL and the validation, and must change
 * together.
 */
package com.norlavia.android.metrics.analytics.dranics.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DranicsDatabase_Impl extends DranicsDatabase {
  /**
   * Null until measureRecordDao() first runs, then reused; volatile so that a thread reading it
   * outside the lock sees a fully built DAO.
   */
  public volatile DranicsMeasureRecordDao _dranicsMeasureRecordDao;

  /**
   * Same lazily filled, volatile cache for bucketRecordDao().
   */
  public volatile DranicsBucketRecordDao _dranicsBucketRecordDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches exactly the three tables named below;
    // a table left out of that list would never notify its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dranics_events", "measure_record", "bucket_records");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // open callback with the generated schema delegate; version 7 follows the builder's
    // migrations, which end at 6 -> 7
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Run by the open helper for a new database file; IF NOT EXISTS leaves tables that are
      // already there untouched. eventId and id use AUTOINCREMENT, so SQLite never hands out the
      // key of a deleted row again.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags match the TableInfo columns in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dranics_events` (`event_timestamp` INTEGER NOT NULL, `time_zone` INTEGER NOT NULL, `time_offset` INTEGER, `category` TEXT, `action` TEXT, `label` TEXT, `extra` TEXT, `section` TEXT, `log` TEXT, `app_version_name` TEXT NOT NULL, `eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `measure_record` (`type` TEXT NOT NULL, `objective` TEXT NOT NULL, `cost` INTEGER NOT NULL, `app_version_name` TEXT NOT NULL, `labels` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bucket_records` (`metric_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `bucket_measure` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the tables together with all their rows; IF EXISTS keeps a missing table from
        // raising an error.
        db.execSQL("DROP TABLE IF EXISTS `dranics_events`");
        db.execSQL("DROP TABLE IF EXISTS `measure_record`");
        db.execSQL("DROP TABLE IF EXISTS `bucket_records`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Builder callbacks run only for a newly created file, after the tables exist; a null list
        // means none were registered.
        if (DranicsDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : DranicsDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is published and the invalidation tracker is set up on this connection
        // before any builder onOpen callback runs, so callbacks find both in place.
        DranicsDatabase_Impl.this.mDatabase = db;
        DranicsDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (DranicsDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : DranicsDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      /**
       * Checks three tables in turn and stops at the first mismatch. The failure message names the
       * table and shows both the expected and the found layout. Only when all three match is the
       * result valid with a null message.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are the name, SQL type, NOT NULL flag, position in the primary key (0
        // for a plain column) and default value (null for none); eventId at position 1 is the only
        // key column.
        hashMap.put("event_timestamp", new TableInfo.Column("event_timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("time_zone", new TableInfo.Column("time_zone", "INTEGER", true, 0, null, 1));
        hashMap.put("time_offset", new TableInfo.Column("time_offset", "INTEGER", false, 0, null, 1));
        hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        hashMap.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        hashMap.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
        hashMap.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, 1));
        hashMap.put("app_version_name", new TableInfo.Column("app_version_name", "TEXT", true, 0, null, 1));
        hashMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        // This table is expected to have no foreign keys and no indices.
        HashSet<TableInfo.ForeignKey> hs = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> hs2 = new HashSet<TableInfo.Index>(0);
        TableInfo expectedEvents = new TableInfo("dranics_events", hashMap, hs, hs2);
        // read loads the layout actually present in the file; a different type, nullability or key
        // position in any column makes equals false, and validation fails.
        TableInfo foundEvents = TableInfo.read(db, "dranics_events");
        if (!expectedEvents.equals(foundEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "dranics_events(com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity).\n Expected:\n" + expectedEvents + "\n Found:\n" + foundEvents);
        }
        // measure_record: labels is the only nullable column, and id is the key.
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(6);
        hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap2.put("objective", new TableInfo.Column("objective", "TEXT", true, 0, null, 1));
        hashMap2.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, 1));
        hashMap2.put("app_version_name", new TableInfo.Column("app_version_name", "TEXT", true, 0, null, 1));
        hashMap2.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, 1));
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> hs3 = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> hs4 = new HashSet<TableInfo.Index>(0);
        TableInfo expectedMeasures = new TableInfo("measure_record", hashMap2, hs3, hs4);
        TableInfo foundMeasures = TableInfo.read(db, "measure_record");
        if (!expectedMeasures.equals(foundMeasures)) {
          return new RoomOpenHelper.ValidationResult(false, "measure_record(com.norlavia.android.metrics.analytics.dranics.timeseries.data.DranicsMeasureRecordEntity).\n Expected:\n" + expectedMeasures + "\n Found:\n" + foundMeasures);
        }
        // bucket_records: all columns are NOT NULL, with id as the key.
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(4);
        hashMap3.put("metric_name", new TableInfo.Column("metric_name", "TEXT", true, 0, null, 1));
        hashMap3.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, 1));
        hashMap3.put("bucket_measure", new TableInfo.Column("bucket_measure", "TEXT", true, 0, null, 1));
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> hs5 = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> hs6 = new HashSet<TableInfo.Index>(0);
        TableInfo expectedBuckets = new TableInfo("bucket_records", hashMap3, hs5, hs6);
        TableInfo foundBuckets = TableInfo.read(db, "bucket_records");
        if (!expectedBuckets.equals(foundBuckets)) {
          return new RoomOpenHelper.ValidationResult(false, "bucket_records(com.norlavia.android.metrics.analytics.dranics.timeseries.grouped.DranicsBucketRecordEntity).\n Expected:\n" + expectedBuckets + "\n Found:\n" + foundBuckets);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92090f7282c6e4ad9d9e5c6525666480", "92090f7282c6e4ad9d9e5c6525666480");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The helper comes from the factory in the configuration, so the SQLite implementation chosen
    // when the database was built decides what is returned; the configured name picks the file,
    // and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations. This returns an empty list, and getRequiredAutoMigrationSpecs()
    // below returns an empty set.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty, mutable set on each call.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _emptyList = Collections.emptyList();
    // Each DAO maps to an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(DranicsMeasureRecordDao.class, _emptyList);
    _typeConvertersMap.put(DranicsBucketRecordDao.class, _emptyList);
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dranics_events`");
      _db.execSQL("DELETE FROM `measure_record`");
      _db.execSQL("DELETE FROM `bucket_records`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws; without setTransactionSuccessful the transaction is rolled
      // back, and the checkpoint and VACUUM still follow.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while one is still open, for
      // example when this call is nested in a caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final DranicsMeasureRecordDao measureRecordDao() {
    // Double-checked locking: the unlocked read is the fast path once the DAO exists, and the
    // second check under synchronized(this) keeps two threads that both saw null from creating two
    // DAOs.
    if (_dranicsMeasureRecordDao != null) {
      return _dranicsMeasureRecordDao;
    } else {
      synchronized(this) {
        if(_dranicsMeasureRecordDao == null) {
          _dranicsMeasureRecordDao = new DranicsMeasureRecordDao_Impl(this);
        }
        return _dranicsMeasureRecordDao;
      }
    }
  }

  @Override
  public final DranicsBucketRecordDao bucketRecordDao() {
    // Same pattern as measureRecordDao(), with its own field but the same lock.
    if (_dranicsBucketRecordDao != null) {
      return _dranicsBucketRecordDao;
    } else {
      synchronized(this) {
        if(_dranicsBucketRecordDao == null) {
          _dranicsBucketRecordDao = new DranicsBucketRecordDao_Impl(this);
        }
        return _dranicsBucketRecordDao;
      }
    }
  }
}
