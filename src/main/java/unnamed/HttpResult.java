package unnamed;

import okhttp3.Response;

/**
 * A server's answer: the response (status, headers) and its body text.
 */
public final class HttpResult {
    public final Response response;
    public final String body;

    public HttpResult(Response response, String body) {
        this.response = response;
        this.body = body;
    }
}
