/*
 * Response of the photo upload call, whose Gson-mapped payload carries only the server's photo_id.
 */
package ru.mibevia.numbers.add.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import ru.mibevia.numbers.network.response.DromResponse;

@Keep
public class PhotoUploadResponse extends DromResponse<PhotoUploadResponse.Payload> {

    public static class Payload {

        @SerializedName("photo_id")
        public int photoId;
    }
}
