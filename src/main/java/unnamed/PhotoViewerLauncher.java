package unnamed;

/**
 * Opens a result photo in the photo viewer.
 */
public final class PhotoViewerLauncher {
    public final HostActivity activity;
    public final FragmentRouter router;
    public final PhotoViewerAnalytics analytics;

    public PhotoViewerLauncher(HostActivity activity, FragmentRouter router, PhotoViewerAnalytics analytics) {
        this.activity = activity;
        this.router = router;
        this.analytics = analytics;
    }
}
