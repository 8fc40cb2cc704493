/*
 * Describes an unregister POST that sends only the push token and client key as form fields,
 * leaving norlaviaId, baseUrl and isDev to the PushConfig constructor.
 */
package com.norlavia.android.pushclient.sync.api.norlavia;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.PushConfig;

@POST("/unregister")
public final class UnregisterMethod extends PushConfig {

    @FormParam("device_token") private final String pushToken;
    @FormParam("auth_token") private final String clientKey;


    public UnregisterMethod(Integer norlaviaId, String pushToken, String clientKey, String baseUrl, boolean isDev) {
        super(baseUrl, norlaviaId, isDev);

        this.pushToken = pushToken;
        this.clientKey = clientKey;
    }

}
