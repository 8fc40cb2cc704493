package unnamed;

/**
 * Handles a tap on a result photo: the photo opens in the detail screen.
 */
public final class PhotoClickHandler {
    public final PhotoViewerLauncher launcher;

    public PhotoClickHandler(PhotoViewerLauncher launcher) {
        this.launcher = launcher;
    }

    public void onPhotoClick(ApiPhoto photo) {
        launcher.open(photo);
    }
}
