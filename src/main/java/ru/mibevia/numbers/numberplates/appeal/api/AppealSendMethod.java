/*
 * Describes a form-encoded POST to the carplate appeal create endpoint, sending an opaque data
 * string and the device identifier as its two form fields.
 */
package ru.mibevia.numbers.numberplates.appeal.api;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.ApiMethod;

@POST("v1.1/carplate_appeal/create")
public class AppealSendMethod extends ApiMethod {

	@FormParam("data") public final String data;

	@FormParam("device_id") public final String deviceId;

	public AppealSendMethod(String data, String deviceId) {
		this.data = data;
		this.deviceId = deviceId;
	}

}
