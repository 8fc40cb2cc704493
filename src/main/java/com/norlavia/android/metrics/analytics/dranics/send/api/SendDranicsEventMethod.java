/*
 * One POST request that carries a batch of events: annotated fields supply the content type, a
 * fixed project name, the ring and the device id as headers, and the body holds the events
 * serialized by Gson.
 */
package com.norlavia.android.metrics.analytics.dranics.send.api;

import com.norlavia.android.httpbox.annotation.Body;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.POST;

import java.util.HashMap;

import unnamed.BaseUrlProvider;
import com.google.gson.Gson;

/**
 * Метод отправки событий в Dranics.
 */
@POST("/v1.2/stat/appLog")
public class SendDranicsEventMethod implements BaseUrlProvider {

    @Header("Content-Type")
    private final String contentType = "application/json";

    @Header("Project")
    private final String projectName = "nomerogram";

    @Header("ring")
    private final String ring;

    @Header("Device-ID")
    private final String deviceId;

    @Body
    private final String data;

    public SendDranicsEventMethod(String ring,
                                  String deviceId,
                                  Gson converter,
                                  DranicsNetworkModel[] events) {
        this.ring = ring;
        this.deviceId = deviceId;

        HashMap<String, Object> map = new HashMap<>();
        map.put("data", events);

        // The body is serialized once, here, as a JSON object whose single data key holds an
        // array; two events give an array of two objects, one per model.
        this.data = converter.toJson(map);
    }

    @Override
    public final String getBaseUrl() {
        return "https://api.service.example";
    }
}
