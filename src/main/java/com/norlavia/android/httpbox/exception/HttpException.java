package com.norlavia.android.httpbox.exception;

/**
 * A request that failed: no answer (the IOException is the cause), a bad status code or a cancel.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
