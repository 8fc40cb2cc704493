package unnamed;

/**
 * Migration from startVersion to endVersion. Both defaults throw, so a subclass must override one
 * of them.
 */
public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

  public void migrateDatabase(SqlConnection database) {
      throw new NotImplementedOperationError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
  }

  public void migrateConnection(DatabaseConnection migrateAgainst) {
    // Only a DriverConnection is unwrapped and forwarded. Any other connection type throws.
    if (migrateAgainst instanceof DriverConnection) {
      SqlConnection database = ((DriverConnection) migrateAgainst).connection;
      this.migrateDatabase(database);
    } else {
      throw new NotImplementedOperationError(
          "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }
  }
}
