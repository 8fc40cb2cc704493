package unnamed;

import com.google.gson.Gson;

import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;

/**
 * Parses the body of a server's answer with Gson. Kind 0: a Dranics answer.
 */
public final class ResponseParser {
    public final Gson gson;
    public final int kind;

    public ResponseParser(Gson gson, int kind) {
        this.gson = gson;
        this.kind = kind;
    }

    public DranicsResponse parse(HttpResult result) {
        return gson.fromJson(result.body, DranicsResponse.class);
    }
}
