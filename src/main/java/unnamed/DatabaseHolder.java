package unnamed;

import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;

/**
 * The Dranics events DAO's database (EventStorage.databaseHolder).
 */
public final class DatabaseHolder {
    public final DranicsDatabase database;

    public DatabaseHolder(DranicsDatabase database) {
        this.database = database;
    }
}
