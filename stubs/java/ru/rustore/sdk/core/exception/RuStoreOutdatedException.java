package ru.rustore.sdk.core.exception;

/**
 * Stand-in for the RuStore SDK's exception for a RuStore app too old for the request.
 */
public class RuStoreOutdatedException extends RuStoreException {

    public RuStoreOutdatedException(String message) {
        super(message);
    }
}
