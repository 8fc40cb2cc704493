package unnamed;

import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase;

/**
 * The Dranics events DAO's database (EventStorage.databaseHolder).
 */
public final class DatabaseHolder {
    public final DranicsDatabase database;
    /** Deletes the events stored before the bound time. */
    public final DeleteEventsStatement deleteOlderStatement;
    /** Deletes the bound number of oldest events. */
    public final DeleteEventsStatement deleteOldestStatement;

    public DatabaseHolder(DranicsDatabase database) {
        this.database = database;
        this.deleteOlderStatement = new DeleteEventsStatement(database, "delete from dranics_events where event_timestamp < ?");
        this.deleteOldestStatement = new DeleteEventsStatement(database,
                "delete from dranics_events where eventId in (select eventId from dranics_events order by eventId asc limit ?)");
    }
}
