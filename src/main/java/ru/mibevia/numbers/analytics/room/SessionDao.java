package ru.mibevia.numbers.analytics.room;

/**
 * DAO of the sessions table. The rows are read only by the migration that opens the file
 * directly, so the DAO declares no queries.
 */
public interface SessionDao {
}
