/*
 * Describes a multipart POST to the photo upload endpoint that carries a device id, an image part
 * and an optional description. A Builder collects the values, and build() passes the Builder to
 * the constructor, which copies them into final fields. The image part's annotation asks for a
 * limit of 1280 by 1280 and for EXIF data to be kept.
 */
package ru.mibevia.numbers.add.api;

import android.net.Uri;
import android.text.TextUtils;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.Multipart;
import com.norlavia.android.httpbox.annotation.MultipartFile;
import com.norlavia.android.httpbox.annotation.POST;

import java.net.URI;

import main.app.core.api.ApiMethod;
import platform.android.lib.http.uri.UriUtils;

@Multipart
@POST("v1.1/photo/upload")
public class PhotoUploadMethod extends ApiMethod {

    @FormParam("device_id")
    public final String deviceId;
    @MultipartFile
    @ImageSpecs(maxHeight = 1280, maxWidth = 1280, needExif = true)
    public final URI image;
    @FormParam
    public final String description;

    public PhotoUploadMethod(Builder b) {
        deviceId = b.deviceId;
        image = b.image;
        // An empty string and null are treated alike here: either one leaves the description null.
        description = TextUtils.isEmpty(b.description) ? null : b.description;
    }

    public static final class Builder {

        public String deviceId;
        public URI image;
        public String description;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Takes an Android Uri and stores the java.net.URI form from UriUtils.toJavaUri, because
         * the request field that is read is a URI.
         */
        public Builder setImage(Uri image) {
            this.image = UriUtils.toJavaUri(image);
            return this;
        }

        public PhotoUploadMethod build() {
            return new PhotoUploadMethod(this);
        }
    }
}
