package ru.mibevia.numbers.search.core.photo;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;
import unnamed.NpsSurveyManager;

@GET("v1.1/photo/list")
public class PhotoSearchMethod extends ApiMethod {

  @Query("id")
  public final Long photoId;
  @Query("tokens_j")
  public final String tokens;
  @Query("carplate")
  public final String carNumber;
  @Query("sort_by")
  public final String sortBy;
  @Query("tag_name")
  public final String tagName;
  @Query("norlavia_id")
  public final Integer norlaviaId;
  @Query("my_device_id")
  public final String myDeviceId;
  @Query("id_before")
  public final Long idBefore;
  @Query("with_related_photos")
  public final Integer withRelatedPhotos;

  @Query
  public final Integer offset;

  @Query("limit")
  public final Integer limit;

  /**
   * Each field is cast from a slot of the holder, so a slot with the wrong type throws
   * ClassCastException. Sort, plate, tag and norlavia id are never set here.
   */
  public PhotoSearchMethod(NpsSurveyManager searchRequest) {
    this.limit = (Integer) searchRequest.eventLog;
    this.sortBy = null;
    this.photoId = (Long) searchRequest.settings;
    this.carNumber = null;
    this.tagName = null;
    this.norlaviaId = null;
    this.idBefore = (Long) searchRequest.appContext;
    this.tokens = (String) searchRequest.frameMap;
    this.myDeviceId = (String) searchRequest.store;
    // With no offset given, withRelatedPhotos equal to 1 leaves offset null; any other value,
    // including null, gives offset 0.
    this.withRelatedPhotos = (Integer) searchRequest.listener;
    // Without an explicit offset, requests with related photos send none
    this.offset = searchRequest.clockSource != null
        ? (Integer) searchRequest.clockSource
        : (withRelatedPhotos != null && withRelatedPhotos == 1 ? null : 0);
  }

}
