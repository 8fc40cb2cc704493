package ru.mibevia.numbers.search.api.photo;

import androidx.annotation.Keep;

import c.e.d.y.c_2;

import local.app.main.api.response.BaseResponse;

import ru.mibevia.numbers.search.api.car.ApiCarInfo;

@Keep
public class PhotoSearchResponse extends BaseResponse<PhotoSearchResponse.Photos> {

    @Keep
    public static class Photos {

        @c_2("record_count")
        public int recordCount;

        @c_2("next_cursor")
        public String nextCursor;

        @c_2("car_info")
        public ApiCarInfo carInfo;

        public Photo[] records;

    }

    /**
     * Photo is also the element type of PhotoSetSearchResponse.Group.photos, so a field change
     * here affects both responses.
     */
    @Keep
    public static class Photo {

        public int id;

        public int rating;

        @c_2("is_current_user_votted")
        public boolean isCurrentUserVotted;

        @c_2("page_url")
        public String pageUrl;

        @c_2("group_url")
        public String groupUrl;

        public int width;
        public int height;
        public String description;

        @c_2("created_at")
        public long createdAt;

        public Src src;
        public Carplate[] carplates;

        @c_2("region_name")
        public String regionName;

        public User user;

        /**
         * Related photos reuse this type, so each one has its own relatedPhotos field.
         * PhotoSearchMethod sends with_related_photos as 1 only through setWithRelatedPhotos.
         */
        @c_2("related_photos")
        public Photo[] relatedPhotos;

        @Keep
        public static class Src {

            public String thumbnail;

            @c_2("default")
            public String def;

        }

        @Keep
        public static class User {

            public String login;
            public String name;

            @c_2("norlavia_id")
            public int norlaviaId;

        }

        @Keep
        public static class Carplate {

            @c_2("carplate_id")
            public int carplateId;

            public String carplate;
            public int year;

            @c_2("model_name")
            public String modelName;

            @c_2("firm_name")
            public String firmName;

        }

    }

}
