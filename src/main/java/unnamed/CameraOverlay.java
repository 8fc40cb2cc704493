package unnamed;

/**
 * The camera screen's overlay set-up (CameraScreenProvider kind 2): cached on the ScreenOwner once
 * the window is laid out behind the system bars, so the layout changes run only once.
 */
public final class CameraOverlay {
}
