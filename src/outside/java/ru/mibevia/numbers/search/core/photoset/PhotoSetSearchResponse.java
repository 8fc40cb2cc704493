package ru.mibevia.numbers.search.core.photoset;

import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.search.core.car.ApiCarInfo;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;

import unnamed.JsonKey;

/**
 * Response for the group list. Nothing here ties groupsCount to the length of the groups array.
 */
public class PhotoSetSearchResponse extends DromResponse<PhotoSetSearchResponse.Groups> {

    public static class Groups {
        @JsonKey("car_info")
        public ApiCarInfo carInfo;

        public Group[] groups;

        @JsonKey("groups_count")
        public int groupsCount;

        @JsonKey("search_url")
        public String searchUrl;

        /**
         * Boxed, so a missing key stays null instead of becoming 0.
         */
        @JsonKey("hidden_drom_bulls")
        public Integer hiddenBullsCount;
    }

    public static class Group {

        @JsonKey("city_name")
        public String cityName;

        /**
         * Date, price and mileage arrive as raw strings. PhotoSetResultMapper parses them and
         * tolerates bad values.
         */
        public String date;

        public String description;

        @JsonKey("group_id")
        public int groupId;

        @JsonKey("group_url")
        public String groupUrl;

        @JsonKey("masked_vin")
        public String maskedVin;

        public String mileage;

        @JsonKey("photo_count")
        public int photoCount;

        public PhotoSearchResponse.Photo[] photos;

        public String price;

        @JsonKey("region_name")
        public String regionName;

        @JsonKey("report_url")
        public String reportUrl;
    }
}
