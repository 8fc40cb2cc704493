package ru.mibevia.numbers.edit.cache.database;

/**
 * DAO of the reports table. The rows are read only by the main.db migration, which opens the file
 * directly, so the DAO declares no queries.
 */
public interface ReportDao {
}
