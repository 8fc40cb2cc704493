package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared delete statement of the Dranics events DAO (DatabaseHolder): its SQL takes the one
 * bound value as a parameter.
 */
public final class DeleteEventsStatement extends SharedSQLiteStatement {
    public final String sql;

    public DeleteEventsStatement(RoomDatabase database, String sql) {
        super(database);
        this.sql = sql;
    }

    @Override
    public String createQuery() {
        return sql;
    }
}
