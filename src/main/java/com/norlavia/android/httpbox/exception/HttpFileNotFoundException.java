package com.norlavia.android.httpbox.exception;

/**
 * The file or image of a file part could not be read.
 */
public class HttpFileNotFoundException extends HttpException {

    public HttpFileNotFoundException(String message) {
        super(message);
    }
}
