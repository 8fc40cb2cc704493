package background;

import errors.ErrorReporter;

/**
 * The app's background services: the error reporter of background work. The app sets instance
 * at start.
 */
public final class Bg {
    public static Bg instance;

    public final ErrorReporter reporter;

    public Bg(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    public static Bg getInstance() {
        return instance;
    }

    public ErrorReporter reporter() {
        return reporter;
    }
}
