/*
 * Gson-mapped shape of the group list response. Its payload holds optional car info, an array of
 * Group entries, a total count and a search URL. Each group reuses PhotoSearchResponse.Photo for
 * its photos, so both endpoints share one photo model.
 */
package ru.mibevia.numbers.search.api.photoset;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import ru.mibevia.numbers.network.response.DromResponse;

import ru.mibevia.numbers.search.api.car.ApiCarInfo;
import ru.mibevia.numbers.search.api.photo.PhotoSearchResponse;

@Keep
public class PhotoSetSearchResponse extends DromResponse<PhotoSetSearchResponse.Groups> {

    @Keep
    public static class Groups {

        @SerializedName("car_info")
        public ApiCarInfo carInfo;

        public Group[] groups;

        /**
         * Taken from the server as is and not checked against groups.length. It is 0 when the key
         * is absent.
         */
        @SerializedName("groups_count")
        public int groupsCount;

        @SerializedName("search_url")
        public String searchUrl;

    }

    @Keep
    public static class Group {

        @SerializedName("group_id")
        public int groupId;

        @SerializedName("group_url")
        public String groupUrl;

        @SerializedName("report_url")
        public String reportUrl;

        @SerializedName("city_name")
        public String cityName;

        @SerializedName("region_name")
        public String regionName;

        public String price;
        public String date;
        public String mileage;
        public String description;

        @SerializedName("photo_count")
        public int photoCount;

        @SerializedName("masked_vin")
        public String maskedVin;

        /**
         * Shares PhotoSearchResponse.Photo, so any change to that class also changes how group
         * photos are parsed.
         */
        public PhotoSearchResponse.Photo[] photos;

    }

}
