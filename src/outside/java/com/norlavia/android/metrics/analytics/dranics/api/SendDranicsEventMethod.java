/*
 * Describes one POST request that uploads a batch of analytics events. The annotated fields supply
 * its headers and body, and all of them are fixed in the constructor. The device id is read and
 * the body serialized once, at construction, so later changes to either source do not affect this
 * request.
 */
package com.norlavia.android.metrics.analytics.dranics.api;

import com.google.gson.Gson;
import com.shared.android.http.ApiMethod;
import com.shared.android.metrics.analytics.events.state.device.DeviceIdProvider;

import com.norlavia.android.httpbox.annotation.Body;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEvent;

import java.util.HashMap;
import java.util.Map;

@POST("/v1.2/stat/appLog")
public class SendDranicsEventMethod implements ApiMethod {

    @Header("Content-Type")
    public final String contentType = "application/json";

    @Header("Project")
    public final String projectName;

    @Header("ring")
    public final String ring;

    @Header("Device-ID")
    public final String deviceId;

    @Body
    public final String data;

    public SendDranicsEventMethod(
            String ring,
            DeviceIdProvider deviceIdProvider,
            String projectName,
            Gson jsonSerializer,
            DranicsEvent[] array
    ) {
        this.projectName = projectName;
        this.ring = ring;

        deviceId = deviceIdProvider.getId();

        // The array is wrapped under a single "data" key, so two events serialize as
        // {"data":[{...},{...}]}.
        Map<String, Object> body = new HashMap<>();
        body.put("data", array);
        data = jsonSerializer.toJson(body);
    }

    @Override
    public String getBaseUrl() {
        // Fixed for every instance, whatever arguments the constructor receives.
        return "https://api.analytics.example";
    }
}
