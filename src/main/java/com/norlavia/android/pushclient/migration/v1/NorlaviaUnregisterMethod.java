/*
 * Describes an unregister POST request through httpbox annotations. The user id and device id go
 * as headers, the push token and client key go as form fields, and the dev flag only picks the
 * host that getBaseUrl returns.
 */
package com.norlavia.android.pushclient.migration.v1;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.BaseUrlProvider;
import unnamed.NorlaviaUnregisterCompanion;

@POST("/unregister")
public final class NorlaviaUnregisterMethod implements BaseUrlProvider {

    public static final String HOST_PROD = "https://api.autoportal.example/push-notifications";
    public static final String HOST_DEV = "https://api.autoportal.example/push-notifications-dev";

    public static final NorlaviaUnregisterCompanion Companion = new NorlaviaUnregisterCompanion();

    @Header("User-Id")
    private final Integer norlaviaId;

    @Header("Device-Id")
    private final String deviceId;

    @FormParam("device_token")
    private final String pushToken;

    @FormParam("auth_token")
    private final String clientKey;

    /**
     * This field has no annotation, so it is not sent with the request; it only drives getBaseUrl.
     */
    private final boolean isDev;


    public NorlaviaUnregisterMethod(Integer norlaviaId, String deviceId, String pushToken, String clientKey, boolean isDev) {
        this.norlaviaId = norlaviaId;
        this.deviceId = deviceId;
        this.pushToken = pushToken;
        this.clientKey = clientKey;
        this.isDev = isDev;
    }

    @Override
    public String getBaseUrl() {
        // true yields HOST_DEV and false yields HOST_PROD; the choice is fixed at construction
        // because the field is final.
        return this.isDev ? HOST_DEV : HOST_PROD;
    }
}
