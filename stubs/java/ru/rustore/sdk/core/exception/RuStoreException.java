package ru.rustore.sdk.core.exception;

/**
 * Stand-in for the RuStore SDK's base exception (ru.rustore.sdk is served by no registry).
 */
public class RuStoreException extends RuntimeException {

    public RuStoreException(String message) {
        super(message);
    }
}
