package ru.mibevia.numbers.add.api;

import androidx.annotation.Keep;

import c.e.d.y.c_2;

import main.app.core.api.response.ApiResponse;

@Keep
public class PhotoUploadResponse extends ApiResponse<PhotoUploadResponse.Payload> {

    /**
     * Holds the photo_id returned for the uploaded photo.
     */
    public static class Payload {

        @c_2("photo_id")
        public int photoId;
    }
}
