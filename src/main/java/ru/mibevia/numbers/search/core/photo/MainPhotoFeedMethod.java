/*
 * Request for one page of the main photo feed, sending the paging cursor, a group id and a fixed
 * page size of 50 as query parameters.
 */
package ru.mibevia.numbers.search.core.photo;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.BaseMethod;

@GET("v1.1/photo/main_page")
public final class MainPhotoFeedMethod extends BaseMethod {

  @Query("cursor")
  private final String cursor;

  @Query("group")
  private final String groupId;

  @Query("limit")
  private final int limit = 50;

  public MainPhotoFeedMethod(String cursor, String groupId) {
    this.cursor = cursor;
    this.groupId = groupId;
  }
}
