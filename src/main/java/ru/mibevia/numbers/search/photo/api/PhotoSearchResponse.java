/*
 * Models the photo list response: the payload holds a record count and an array of photos, each
 * with its carplates, its uploader, image sources and optionally nested related photos.
 */
package ru.mibevia.numbers.search.photo.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import ru.mibevia.numbers.api.BaseResponse;

@Keep
public class PhotoSearchResponse extends BaseResponse<PhotoSearchResponse.Photos> {

    @Keep
    public static class Photos {
        public int    record_count;
        public Photo[] records;
    }

    @Keep
    public static class Photo {
        public int  id;
        public int  rating;
        public Carplate[] carplates;
        public User user;
        public long created_at;
        public String  group_url;
        public String  alt;
        public Src src;
        public boolean is_current_user_votted;
        /**
         * Uses the same Photo type, so each related photo can carry its own related_photos.
         */
        public Photo[] related_photos;
        public String  region_name;
        public int     width;
        public int     height;

        @Keep
        public static class Carplate {
            public int    carplate_id;
            public String carplate;
            public String firm_name;
            public String model_name;
            public int    year;
        }

        @Keep
        public static class User {
            public int    norlavia_id;
            public String login;
            public String name;
        }

        @Keep
        public static class Src {
            public String thumbnail;
            /**
             * default is a Java keyword and can't name a field, so Gson's SerializedName maps that
             * response key onto def.
             */
            @SerializedName("default")
            public String def;
        }

    }
}
