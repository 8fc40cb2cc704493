package unnamed;

/**
 * Holds the DAO of main.db's report table for the plate store (ComponentHolder4.storage).
 */
public final class DatabaseProvider {
    public final Object database;

    public DatabaseProvider(Object database) {
        this.database = database;
    }
}
