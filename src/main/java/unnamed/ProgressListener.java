package unnamed;

/**
 * Told how many of the queued items are processed.
 */
public interface ProgressListener {

    void onProgress(int total, int processed);
}
