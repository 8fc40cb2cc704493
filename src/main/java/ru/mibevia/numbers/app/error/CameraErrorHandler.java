package ru.mibevia.numbers.app.error;

import io.fotoapparat.exception.camera.CameraException;

import unnamed.ErrorReporter;

/**
 * Hands a camera failure to the app's error reporter.
 */
public class CameraErrorHandler {
    private final ErrorReporter errorReporter;

    public CameraErrorHandler(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public void onException(CameraException e) {
        errorReporter.onError(e);
    }
}
