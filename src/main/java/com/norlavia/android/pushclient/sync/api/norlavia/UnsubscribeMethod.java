/*
 * Mirrors SubscribeMethod for the unsubscribe endpoint: the channel set is joined into the
 * {channel} path segment, and the push token and client key go as form fields.
 */
package com.norlavia.android.pushclient.sync.api.norlavia;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Path;

import java.util.Set;

import unnamed.CollectionsUtil;
import unnamed.PushConfig;

@POST("/unsubscribe/{channel}")
public final class UnsubscribeMethod extends PushConfig {

    @FormParam("device_token") private final String pushToken;
    @FormParam("auth_token") private final String clientKey;
    @Path("channel") private final String channels;


    public UnsubscribeMethod(String pushToken, String clientKey, Set<String> channels, String baseUrl, Integer norlaviaId, boolean isDev) {
        super(baseUrl, norlaviaId, isDev);

        this.pushToken = pushToken;
        this.clientKey = clientKey;
        // A Set is joined in its own iteration order, so the order of names in the path follows
        // the set's implementation.
        this.channels = CollectionsUtil.joinToString(channels, ",", null, null, null, 62);
    }

}
