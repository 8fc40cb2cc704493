package ru.mibevia.numbers.photoupload.core.api;

import ru.mibevia.numbers.network.response.DromResponse;

import unnamed.kw2;

public class PhotoUploadResponse extends DromResponse<PhotoUploadResponse.PhotoUploadResponseData> {

	public static class PhotoUploadResponseData {

		/**
		 * The id that PhotoUploader.upload returns to its caller.
		 */
		@kw2("photo_id") public long photoId;

	}

}
