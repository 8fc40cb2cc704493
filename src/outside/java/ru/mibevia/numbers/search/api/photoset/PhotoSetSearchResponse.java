package ru.mibevia.numbers.search.api.photoset;

import androidx.annotation.Keep;

import c.e.d.y.c_2;

import local.app.main.api.response.BaseResponse;

import ru.mibevia.numbers.search.api.car.ApiCarInfo;
import ru.mibevia.numbers.search.api.photo.PhotoSearchResponse;

/**
 * Car info uses the same ApiCarInfo type as PhotoSearchResponse.Photos, so both list endpoints
 * return car details in one shape.
 */
@Keep
public class PhotoSetSearchResponse extends BaseResponse<PhotoSetSearchResponse.Groups> {

    @Keep
    public static class Groups {

        @c_2("car_info")
        public ApiCarInfo carInfo;

        public Group[] groups;

        @c_2("groups_count")
        public int groupsCount;

        @c_2("search_url")
        public String searchUrl;

    }

    @Keep
    public static class Group {

        @c_2("group_id")
        public int groupId;

        @c_2("group_url")
        public String groupUrl;

        @c_2("report_url")
        public String reportUrl;

        @c_2("city_name")
        public String cityName;

        @c_2("region_name")
        public String regionName;

        public String price;
        public String date;
        public String mileage;
        public String description;

        @c_2("photo_count")
        public int photoCount;

        @c_2("masked_vin")
        public String maskedVin;

        /**
         * Photos reuse PhotoSearchResponse.Photo, so that class's fields and annotations define
         * each group photo too.
         */
        public PhotoSearchResponse.Photo[] photos;

    }

}
