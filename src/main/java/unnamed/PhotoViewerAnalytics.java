package unnamed;

/**
 * Analytics of the photo viewer opened from the results.
 */
public final class PhotoViewerAnalytics {
    public final AnalyticsSender analytics;

    public PhotoViewerAnalytics(AnalyticsSender analytics) {
        this.analytics = analytics;
    }
}
