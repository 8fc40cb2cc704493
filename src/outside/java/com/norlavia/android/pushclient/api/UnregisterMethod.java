/*
 * Describes the unregister request, which carries only the host and app id held by the superclass.
 */
package com.norlavia.android.pushclient.api;

import com.norlavia.android.httpbox.annotation.POST;

import request.PushRequest;

@POST("/unregister")
public class UnregisterMethod extends PushRequest {

    @SuppressWarnings("WeakerAccess")
    public UnregisterMethod(String host, String appId) {
        super(host, appId);
    }
}
