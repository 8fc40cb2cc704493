/*
 * Describes the /replace POST that swaps a device's old push token for a new one, sending both
 * tokens along with the client key and the user auth token and provider as form fields.
 */
package com.norlavia.android.pushclient.sync.api.norlavia;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.PushConfig;

@POST("/replace")
public final class UpdateTokenMethod extends PushConfig {

    @FormParam("auth_token") private final String clientKey;
    @FormParam("user_provider") private final String authProvider;
    @FormParam("user_auth") private final String authToken;
    @FormParam("device_token") private final String oldToken;
    @FormParam("new_token") private final String newToken;


    public UpdateTokenMethod(
            String clientKey,
            String oldToken,
            String newToken,
            String authToken,
            String authProvider,
            String baseUrl,
            Integer norlaviaId,
            boolean isDev
    ) {
        super(baseUrl, norlaviaId, isDev);

        this.clientKey = clientKey;
        this.authProvider = authProvider;
        this.authToken = authToken;
        // The old token goes out under device_token, the key the other requests use for the
        // current token. Callers must pass oldToken before newToken, because both are Strings and
        // swapped arguments would still compile.
        this.oldToken = oldToken;
        this.newToken = newToken;
    }

}
