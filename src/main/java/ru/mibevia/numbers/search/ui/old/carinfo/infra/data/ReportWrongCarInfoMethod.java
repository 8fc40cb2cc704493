/*
 * Form-encoded POST that sends a car plate and two flags, one for car info and one for photos. The
 * flags are strings, so the caller picks their wire format.
 */
package ru.mibevia.numbers.search.ui.old.carinfo.infra.data;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.PostApiMethod;

@POST("v1.1/actualize_tech_data")
public final class ReportWrongCarInfoMethod extends PostApiMethod {

  @FormParam("carplate")
  private final String carPlate;

  /**
   * Sent under the key "hasTechData". The field and constructor argument keep the name hasCarInfo.
   */
  @FormParam("hasTechData")
  private final String hasCarInfo;

  @FormParam("hasPhotos")
  private final String hasPhoto;

  public ReportWrongCarInfoMethod(String carPlate, String hasCarInfo, String hasPhoto) {
    this.carPlate = carPlate;
    this.hasCarInfo = hasCarInfo;
    this.hasPhoto = hasPhoto;
  }

}
