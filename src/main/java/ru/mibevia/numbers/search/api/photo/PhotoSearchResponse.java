/*
 * Gson-mapped shape of the photo list response. The DromResponse payload is a Photos object
 * holding a count, a next cursor, optional car info and an array of Photo records. @Keep stops
 * these classes and fields from being stripped or renamed by shrinking, which Gson's reflective
 * mapping depends on.
 */
package ru.mibevia.numbers.search.api.photo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import ru.mibevia.numbers.network.response.DromResponse;

import ru.mibevia.numbers.search.api.car.ApiCarInfo;

@Keep
public class PhotoSearchResponse extends DromResponse<PhotoSearchResponse.Photos> {

    @Keep
    public static class Photos {

        @SerializedName("record_count")
        public int recordCount;

        @SerializedName("next_cursor")
        public String nextCursor;

        @SerializedName("car_info")
        public ApiCarInfo carInfo;

        public Photo[] records;

    }

    @Keep
    public static class Photo {

        /**
         * Primitive fields fall back to 0 or false when their key is absent, so a missing value
         * cannot be told apart from a real zero.
         */
        public int id;

        public int rating;

        @SerializedName("is_current_user_votted")
        public boolean isCurrentUserVotted;

        @SerializedName("page_url")
        public String pageUrl;

        @SerializedName("group_url")
        public String groupUrl;

        public int width;
        public int height;
        public String description;

        @SerializedName("created_at")
        public long createdAt;

        public Src src;
        public Carplate[] carplates;

        @SerializedName("region_name")
        public String regionName;

        public User user;

        /**
         * Uses the same Photo type, so each related photo can hold its own nested array. Gson
         * leaves the field null when the key is absent.
         */
        @SerializedName("related_photos")
        public Photo[] relatedPhotos;

        @Keep
        public static class Src {

            public String thumbnail;

            @SerializedName("default")
            public String def;

        }

        @Keep
        public static class User {

            public String login;
            public String name;

            @SerializedName("norlavia_id")
            public int norlaviaId;

        }

        @Keep
        public static class Carplate {

            @SerializedName("carplate_id")
            public int carplateId;

            public String carplate;
            public int year;

            @SerializedName("model_name")
            public String modelName;

            @SerializedName("firm_name")
            public String firmName;

        }

    }

}
