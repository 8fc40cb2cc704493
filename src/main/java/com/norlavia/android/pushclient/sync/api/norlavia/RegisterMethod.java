/*
 * Gathers the register POST form fields in one immutable object. The channel collection is
 * flattened into a single comma-separated string, and purge_channels is fixed at 1 for every
 * instance.
 */
package com.norlavia.android.pushclient.sync.api.norlavia;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import java.util.Collection;

import unnamed.CollectionsUtil;
import unnamed.PushConfig;

/**
 * Registers the device token with the user's auth data. baseUrl, norlaviaId and isDev are passed on
 * to PushConfig.
 */
@POST("/register")
public final class RegisterMethod extends PushConfig {

    @FormParam("device_token") private final String pushToken;
    @FormParam("auth_token") private final String clientKey;
    @FormParam("user_auth") private final String authToken;
    @FormParam("user_provider") private final String authProvider;
    @FormParam("ring") private final String ring;
    @FormParam("channel") private final String channels;
    @FormParam("purge_channels") private final Integer purgeChannels;


    public RegisterMethod(String pushToken, String clientKey, String authToken, String authProvider, Collection<String> channels, String ring, String baseUrl, Integer norlaviaId, boolean isDev) {
        super(baseUrl, norlaviaId, isDev);

        this.pushToken = pushToken;
        this.clientKey = clientKey;
        this.authToken = authToken;
        this.authProvider = authProvider;

        this.ring = ring;
        // Joins with ",", so a collection holding "news" and "sale" becomes "news,sale", in the
        // collection's iteration order.
        this.channels = CollectionsUtil.joinToString(channels, ",", null, null, null, 62);

        // Every register request carries purge_channels=1; no constructor argument can change it.
        this.purgeChannels = 1;
    }

}
