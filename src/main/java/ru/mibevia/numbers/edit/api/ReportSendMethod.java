/*
 * Describes a form-encoded POST request to the carplate appeal endpoint, with the data and
 * device_id form fields taken from the two final fields. The nested Builder collects the same two
 * values through chained setters and hands them to the constructor in build(), so any value never
 * set is passed as null.
 */
package ru.mibevia.numbers.edit.api;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

@POST("v1.1/carplate_appeal/create")
public class ReportSendMethod extends lib.app.core.api.ApiMethod {
    @FormParam("data")
    public final String data;
    @FormParam("device_id")
    public final String deviceId;

    public ReportSendMethod(String data, String deviceId) {
        this.data = data;
        this.deviceId = deviceId;
    }

    public static class Builder {
        public String data;
        public String deviceId;

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ReportSendMethod build() {
            return new ReportSendMethod(data, deviceId);
        }
    }
}
