/*
 * Reports an unexpected HTTP status and stores it in code; for example, 404 gives "bad http
 * code=404".
 */
package com.norlavia.android.httpbox.exception;

public class HttpCodeException extends HttpException {

    public final int code;

    public HttpCodeException(int code) {
        super("bad http code=" + code);
        this.code = code;
    }
}
