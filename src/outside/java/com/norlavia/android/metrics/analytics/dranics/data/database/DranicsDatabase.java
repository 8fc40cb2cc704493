/*
 * Room database declaration that exposes one DAO for stored analytics events.
 */
package com.norlavia.android.metrics.analytics.dranics.data.database;

import androidx.room.RoomDatabase;

import com.shared.android.metrics.analytics.events.data.dao.EventDao;

public abstract class DranicsDatabase extends RoomDatabase {
    public abstract EventDao getEventDao();
}
