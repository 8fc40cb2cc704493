/*
 * Typed upload response whose data payload carries the new photo id, which PhotoUploader.upload
 * returns.
 */
package ru.mibevia.numbers.photoupload.core.api;

import ru.mibevia.numbers.network.response.DromResponse;

import com.google.gson.annotations.SerializedName;

public class PhotoUploadResponse extends DromResponse<PhotoUploadResponse.PhotoUploadResponseData> {

	public static class PhotoUploadResponseData {

		@SerializedName("photo_id") public long photoId;

	}

}
