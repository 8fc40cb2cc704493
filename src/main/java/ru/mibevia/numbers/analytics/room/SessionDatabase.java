/*
 * Declares the Room database that gives access to the session data access object.
 */
package ru.mibevia.numbers.analytics.room;

import androidx.room.RoomDatabase;

public abstract class SessionDatabase extends RoomDatabase {
    public abstract SessionDao sessionDao();
}
