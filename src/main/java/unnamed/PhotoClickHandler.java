package unnamed;

/**
 * Handles a tap on a result photo.
 */
public final class PhotoClickHandler {
    public final PhotoViewerLauncher launcher;

    public PhotoClickHandler(PhotoViewerLauncher launcher) {
        this.launcher = launcher;
    }
}
