package unnamed;

/**
 * The photos count the levels are measured by: the user's photos on the server (records_count)
 * plus those still uploading, as LocalDao counts them.
 */
public final class ProgressManager {
    public final LocalDao counter;

    public ProgressManager(LocalDao counter) {
        this.counter = counter;
    }
}
