/*
 * Holds one photo record as plain public fields: image and thumbnail links, original pixel size,
 * detected plates, car details, source links and creation time. @Keep stops code shrinking from
 * removing or renaming the class. The empty constructor leaves every field at its default (0 or
 * null), and the full constructor assigns each argument as given, with no checks.
 */
package ru.mibevia.numbers.profile.model;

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

    /**
     * Stored as the passed reference, not copied, and may be null.
     */
    public List<DiskCachedRussianPlate> carplates;

    public int carplateId;

    public String carFirm;

    public String carModel;

    /**
     * Boxed, unlike the other number fields, so it can hold null; the int fields cannot.
     */
    public Integer year;

    public String sourceUrl;

    public String pageUrl;

    public long createdAt;

    public DiskCachedPhoto() {
    }

    public DiskCachedPhoto(
        int id,
        String description,
        String imageUrl,
        String thumbnailUrl,
        int originalWidth,
        int originalHeight,
        List<DiskCachedRussianPlate> carplates,
        int carplateId,
        String carFirm,
        String carModel,
        Integer year,
        String sourceUrl,
        String pageUrl,
        long createdAt
    ) {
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
        this.pageUrl = pageUrl;
        this.createdAt = createdAt;
    }
}
