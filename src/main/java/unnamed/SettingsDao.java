package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO that MainDatabase declares last. None of its queries is called in the build, so it declares
 * none.
 */
public final class SettingsDao {
    public final RoomDatabase database;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
    }
}
