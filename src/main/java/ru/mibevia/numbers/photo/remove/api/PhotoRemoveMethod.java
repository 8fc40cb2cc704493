/*
 * Form POST that asks the server to remove one photo, sending the device identifier and the photo
 * id, held as a string, as form fields.
 */
package ru.mibevia.numbers.photo.remove.api;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.ApiMethod;

@POST("v1.1/photo/remove")
public final class PhotoRemoveMethod extends ApiMethod {

	@FormParam("device_id")
	private final String deviceId;

	@FormParam("id")
	private final String photoId;

	public PhotoRemoveMethod(String deviceId, String photoId) {
		this.deviceId = deviceId;
		this.photoId = photoId;
	}

}
