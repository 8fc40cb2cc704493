/*
 * Describes a subscribe POST whose channel list is joined into the {channel} path segment, while
 * the push token and client key go as form fields.
 */
package com.norlavia.android.pushclient.sync.api.norlavia;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Path;

import java.util.Collection;

import unnamed.CollectionsUtil;
import unnamed.PushConfig;

@POST("/subscribe/{channel}")
public final class SubscribeMethod extends PushConfig {

    @FormParam("device_token") private final String pushToken;
    @FormParam("auth_token") private final String clientKey;
    @FormParam("purge_channels") private final Integer purgeChannels;
    @Path("channel") private final String channels;


    public SubscribeMethod(String pushToken, String clientKey, Collection<String> channels, String baseUrl, Integer norlaviaId, boolean isDev) {
        super(baseUrl, norlaviaId, isDev);
        this.pushToken = pushToken;
        this.clientKey = clientKey;
        // For example, channels "news" and "sale" give the path /subscribe/news,sale.
        this.channels = CollectionsUtil.joinToString(channels, ",", null, null, null,  62);
        // Always null here, whereas RegisterMethod sets the same form field to 1.
        this.purgeChannels = null;
    }

}
