package unnamed;

import ru.mibevia.numbers.App;

/**
 * The version 15 step of App's migrations. The tree holds no code of what this step changes, so it
 * changes nothing.
 */
public final class PlateMigration implements Migration {
    public final App app;
    public final ErrorReporter crashLogger;

    public PlateMigration(App app, ErrorReporter crashLogger) {
        this.app = app;
        this.crashLogger = crashLogger;
    }

    @Override
    public int getVersion() {
        return 15;
    }

    @Override
    public void migrate() {
    }
}
