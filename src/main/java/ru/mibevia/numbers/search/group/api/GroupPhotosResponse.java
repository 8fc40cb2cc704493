/*
 * Models the group list response: the payload holds a group count and an array of groups, each
 * with listing details and photos that reuse the photo search Photo type; @Keep stops shrinking
 * from renaming the snake_case fields that mirror response keys.
 */
package ru.mibevia.numbers.search.group.api;

import androidx.annotation.Keep;

import ru.mibevia.numbers.api.BaseResponse;
import ru.mibevia.numbers.search.photo.api.PhotoSearchResponse;

@Keep
public class GroupPhotosResponse extends BaseResponse<GroupPhotosResponse.Groups> {

  @Keep
  public static class Groups {
    public int      groups_count;
    public Group[]  groups;
  }

  @Keep
  public static class Group {
    public int             group_id;
    public String          city_name;
    public String          region_name;
    public String          description;
    public String          mileage;
    public String          price;
    public String          date;
    public String          group_url;
    public int             photo_count;
    public PhotoSearchResponse.Photo[] photos;
  }
}
