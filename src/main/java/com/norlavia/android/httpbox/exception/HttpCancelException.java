/*
 * Reports a cancelled request and keeps the request object and its IO cause; the message reads
 * "request <request> was canceled".
 */
package com.norlavia.android.httpbox.exception;

import java.io.IOException;

public class HttpCancelException extends HttpException {

    public final Object request;

    public HttpCancelException(Object request, IOException e) {
        super("request " + request + " was canceled", e);
        this.request = request;
    }
}
