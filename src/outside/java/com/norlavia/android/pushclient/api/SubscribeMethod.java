/*
 * Builds the subscribe request: the given channels are joined into one value placed in the request
 * path, and the purge flag becomes an optional query value.
 */
package com.norlavia.android.pushclient.api;

import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Path;
import com.norlavia.android.httpbox.annotation.Query;

import java.util.Collection;

import request.PushRequest;

@POST("/subscribe/{channel}")
public class SubscribeMethod extends PushRequest {

    @Path("channel")
    private final String channel;

    @Query("purge_channels")
    private final Integer purgeChannels;

    public SubscribeMethod(String host, String appId, Collection<String> channel, boolean purge) {
        super(host, appId);

        this.channel = joinChannels(channel);
        // Purge maps to 1 or to null, never to 0.
        if (purge) {
            purgeChannels = 1;
        } else {
            purgeChannels = null;
        }
    }
}
