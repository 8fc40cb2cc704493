package ru.mibevia.numbers.add.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import main.app.core.api.response.ApiResponse;

@Keep
public class PhotoUploadResponse extends ApiResponse<PhotoUploadResponse.Payload> {

    /**
     * Holds the photo_id returned for the uploaded photo.
     */
    public static class Payload {

        @SerializedName("photo_id")
        public int photoId;
    }
}
