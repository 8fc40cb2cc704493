/*
 * Room DAO implementation that only keeps the database, since the DAO declares no queries.
 */
package com.norlavia.android.metrics.analytics.dranics.database;

import androidx.room.RoomDatabase;

public final class DranicsBucketRecordDao_Impl implements DranicsBucketRecordDao {
  private final RoomDatabase __db;

  public DranicsBucketRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
