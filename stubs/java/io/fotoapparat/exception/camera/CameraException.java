package io.fotoapparat.exception.camera;

/**
 * Stand-in for Fotoapparat's CameraException (io.fotoapparat:fotoapparat is served by no registry).
 * The camera code catches it around a camera start and hands it to error callbacks.
 */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
