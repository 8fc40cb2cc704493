/*
 * Declares a Room database whose only data access object is reportDao.
 */
package ru.mibevia.numbers.edit.cache.database;

import androidx.room.RoomDatabase;

public abstract class ReportsDatabase extends RoomDatabase {

	public abstract ReportDao reportDao();
}
