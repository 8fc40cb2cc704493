/*
 * Gson model of a photo search response, whose data holds a page of photo records, the next feed
 * cursor, a record count and car info. SerializedName maps the snake_case JSON keys onto these
 * fields.
 */
package ru.mibevia.numbers.search.core.photo;

import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.search.core.car.ApiCarInfo;

import com.google.gson.annotations.SerializedName;

public class PhotoSearchResponse extends DromResponse<PhotoSearchResponse.Photos> {

  public static class Photos {

    @SerializedName("next_cursor")
    public String nextCursor;

    @SerializedName("record_count")
    public int recordCount;

    public Photo[] records;

    @SerializedName("car_info")
    public ApiCarInfo carInfo;
  }

  public static class Photo {

    public int height;
    public String description;
    public User user;
    public Carplate[] carplates;

    /**
     * PhotoMapper reads this as seconds and converts it to milliseconds.
     */
    @SerializedName("created_at")
    public long createdAt;

    public int width;
    public int rating;
    public Src src;
    public long id;

    @SerializedName("is_current_user_votted")
    public boolean isCurrentUserVotted;

    @SerializedName("page_url")
    public String pageUrl;

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("group_url")
    public String groupUrl;

    @SerializedName("related_photos")
    public Photo[] relatedPhotos;

    public static class User {

      public String name;

      @SerializedName("norlavia_id")
      public int norlaviaId;
      public String login;
    }

    public static class Carplate {

      @SerializedName("firm_name")
      public String firmName;

      @SerializedName("model_name")
      public String modelName;

      /**
       * Raw plate text that PhotoMapper parses into ApiPlateData and validates.
       */
      public String carplate;

      @SerializedName("carplate_id")
      public int carplateId;

      /**
       * PhotoMapper treats 0 as no year.
       */
      public int year;
    }

    public static class Src {

      public String crop;

      /**
       * default is a Java keyword, so the JSON key is mapped onto def.
       */
      @SerializedName("default")
      public String def;

      public String thumbnail;
    }
  }
}
