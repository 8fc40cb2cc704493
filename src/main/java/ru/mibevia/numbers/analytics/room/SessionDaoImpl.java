/*
 * Room DAO implementation that only holds the database and runs no queries.
 */
package ru.mibevia.numbers.analytics.room;

import androidx.room.RoomDatabase;

public final class SessionDaoImpl implements SessionDao {
    private final RoomDatabase __db;

    public SessionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
