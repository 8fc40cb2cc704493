package unnamed;

/**
 * One versioned step of the stored-data migration that App runs at start: migrate() runs when
 * getVersion() is newer than the stored versionCode.
 */
public interface Migration {

    int getVersion();

    void migrate();
}
