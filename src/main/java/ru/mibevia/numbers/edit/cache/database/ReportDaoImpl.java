/*
 * Implements ReportDao by holding the Room database; it runs no queries.
 */
package ru.mibevia.numbers.edit.cache.database;

import androidx.room.RoomDatabase;

public final class ReportDaoImpl implements ReportDao {
	private final RoomDatabase __db;

	public ReportDaoImpl(RoomDatabase __db) {
		this.__db = __db;
	}
}
