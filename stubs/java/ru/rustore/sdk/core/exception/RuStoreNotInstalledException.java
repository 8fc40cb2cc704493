package ru.rustore.sdk.core.exception;

/**
 * Stand-in for the RuStore SDK's exception for a device without the RuStore app.
 */
public class RuStoreNotInstalledException extends RuStoreException {

    public RuStoreNotInstalledException(String message) {
        super(message);
    }
}
