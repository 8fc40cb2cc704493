/*
 * Gson model for the group-list response. @SerializedName maps snake_case keys, and unannotated
 * fields use their own name as the key.
 */
package ru.mibevia.numbers.search.core.photoset;

import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.search.core.car.ApiCarInfo;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;

import com.google.gson.annotations.SerializedName;

public class PhotoSetSearchResponse extends DromResponse<PhotoSetSearchResponse.Groups> {

    /**
     * carInfo and hiddenBullsCount stay null when their keys are absent, while groupsCount falls
     * back to 0.
     */
    public static class Groups {
        @SerializedName("car_info")
        public ApiCarInfo carInfo;

        public Group[] groups;

        @SerializedName("groups_count")
        public int groupsCount;

        @SerializedName("search_url")
        public String searchUrl;

        @SerializedName("hidden_drom_bulls")
        public Integer hiddenBullsCount;
    }

    /**
     * One group as sent by the server, read by PhotoSetResultMapper; price and mileage arrive as
     * strings and are parsed there, and a missing group_id or photo_count leaves 0.
     */
    public static class Group {

        @SerializedName("city_name")
        public String cityName;

        public String date;

        public String description;

        @SerializedName("group_id")
        public int groupId;

        @SerializedName("group_url")
        public String groupUrl;

        @SerializedName("masked_vin")
        public String maskedVin;

        public String mileage;

        @SerializedName("photo_count")
        public int photoCount;

        public PhotoSearchResponse.Photo[] photos;

        public String price;

        @SerializedName("region_name")
        public String regionName;

        @SerializedName("report_url")
        public String reportUrl;
    }
}
