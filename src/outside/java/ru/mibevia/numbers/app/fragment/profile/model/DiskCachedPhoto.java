/*
 * Holds one photo's data in public fields: description, image and thumbnail links, original size,
 * a list of plates, a carplateId, car make, model, year and a source link. @Keep stops code
 * shrinking from removing or renaming the class. year is a boxed Integer, so it can be null,
 * unlike the int fields.
 */
package ru.mibevia.numbers.app.fragment.profile.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DiskCachedPhoto {
  public int id;
  public String description;
  public String imageUrl;
  public String thumbnailUrl;
  public int originalWidth;
  public int originalHeight;
  public List<DiskCachedRussianPlate> carplates;
  public int carplateId;
  public String carFirm;
  public String carModel;
  public Integer year;
  public String sourceUrl;

  /**
   * Leaves every field at 0 or null, ready to be filled one field at a time.
   */
  public DiskCachedPhoto() {
  }

  public DiskCachedPhoto(int id, String description, String imageUrl, String thumbnailUrl, int originalWidth, int originalHeight,
                         List<DiskCachedRussianPlate> carplates, int carplateId, String carFirm, String carModel, Integer year, String sourceUrl) {
    this.id = id;
    this.description = description;
    this.imageUrl = imageUrl;
    this.thumbnailUrl = thumbnailUrl;
    this.originalWidth = originalWidth;
    this.originalHeight = originalHeight;
    this.carplates = carplates;
    this.carplateId = carplateId;
    this.carFirm = carFirm;
    this.carModel = carModel;
    this.year = year;
    this.sourceUrl = sourceUrl;
  }
}
