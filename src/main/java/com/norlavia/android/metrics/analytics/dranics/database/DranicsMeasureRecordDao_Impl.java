/*
 * Room DAO implementation that only keeps the database, since the DAO declares no queries.
 */
package com.norlavia.android.metrics.analytics.dranics.database;

import androidx.room.RoomDatabase;

public final class DranicsMeasureRecordDao_Impl implements DranicsMeasureRecordDao {
  private final RoomDatabase __db;

  public DranicsMeasureRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
