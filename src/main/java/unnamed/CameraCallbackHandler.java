package unnamed;

/**
 * Type of CameraController.cameraCallback; no member of it is called by code in the build.
 */
public final class CameraCallbackHandler {
}
