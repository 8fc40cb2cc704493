package unnamed;

import android.content.Intent;

/**
 * Opens a result photo in the photo detail screen.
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

    public void open(ApiPhoto photo) {
        // The detail screen is named by its class name: it comes into the build with its own part.
        Intent intent = new Intent().setClassName(activity, "ru.mibevia.numbers.detail.PhotoDetailActivity")
                .putExtra("photoId", photo.id)
                .putExtra("from", EntryPoint.FROM_SEARCH);
        activity.startActivity(intent);
    }
}
