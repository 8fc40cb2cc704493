/*
 * Multipart POST that uploads one image file together with the device id and an optional
 * description. It is built from a PhotoStatsStore that PhotoUploader.upload fills before running
 * the request.
 */
package ru.mibevia.numbers.photoupload.core.api;

import android.text.TextUtils;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.Multipart;
import com.norlavia.android.httpbox.annotation.MultipartFile;
import com.norlavia.android.httpbox.annotation.POST;

import java.net.URI;

import unnamed.ApiMethod;
import unnamed.PhotoStatsStore;

@Multipart
@POST("v1.1/photo/upload")
public class PhotoUploadMethod extends ApiMethod {

	@FormParam("device_id") public final String deviceId;

	/**
	 * The annotation attributes request EXIF data and bound the image to 1280 pixels on each side.
	 */
	@ImageSpecs(needExif = true, maxWidth = 1280, maxHeight = 1280)
	@MultipartFile
	public final URI image;

	@FormParam("source_id")
	public final Integer sourceId;

	@FormParam
	public final String carPlate;

	@FormParam
	public final String description;

	public PhotoUploadMethod(PhotoStatsStore params) {
		// Slot first must hold the device id and second the URI; any other stored types throw
		// ClassCastException here.
		this.deviceId = (String) params.first;
		this.image = (URI) params.second;
		// This constructor always leaves source_id and carPlate null.
		this.sourceId = null;
		this.carPlate = null;
		// TextUtils.isEmpty covers both null and "", so either one ends up as null.
		this.description = !TextUtils.isEmpty((String) params.third) ? (String) params.third : null;
	}
}
