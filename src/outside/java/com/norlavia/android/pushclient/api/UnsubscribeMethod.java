/*
 * Describes the unsubscribe request, whose path carries the given channels joined into one value
 * by the superclass helper.
 */
package com.norlavia.android.pushclient.api;

import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Path;

import java.util.Set;

import request.PushRequest;

@POST("/unsubscribe/{channel}")
public class UnsubscribeMethod extends PushRequest {

    @Path("channel")
    private final String channel;

    @SuppressWarnings("WeakerAccess")
    public UnsubscribeMethod(String host, String appId, Set<String> channel) {
        super(host, appId);

        this.channel = joinChannels(channel);
    }
}
