package unnamed;

/**
 * The crash reporter. Its tracker takes exceptions that the app survives but reports, such as an
 * upload that ran out of memory (PhotoUploader).
 */
public final class CrashReporter {
    public final Tracker tracker;

    public CrashReporter(Tracker tracker) {
        this.tracker = tracker;
    }

    public interface Tracker {
        void trackException(Throwable exception);
    }
}
