package unnamed;

import java.util.List;

/**
 * One group of photos of a plate from the group search (PhotoSetResultMapper): its source, price,
 * mileage, raw date, location, the mapped photos, and its report link and masked VIN.
 */
public final class PhotoGroup {
    public final long sourceId;
    public final String sourceUrl;
    public final Integer price;
    public final Integer mileage;
    public final String date;
    public final String regionName;
    public final String cityName;
    public final List photos;
    public final String description;
    public final String reportUrl;
    public final String maskedVin;

    public PhotoGroup(long sourceId, String sourceUrl, Integer price, Integer mileage, String date, String regionName,
                      String cityName, List photos, String description, String reportUrl, String maskedVin) {
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.price = price;
        this.mileage = mileage;
        this.date = date;
        this.regionName = regionName;
        this.cityName = cityName;
        this.photos = photos;
        this.description = description;
        this.reportUrl = reportUrl;
        this.maskedVin = maskedVin;
    }

    /** A group of photos only, with no source (PhotoSetSearchWorker's group of the plate's own photos). */
    public PhotoGroup(List photos) {
        this(0L, null, null, null, null, null, null, photos, null, null, null);
    }
}
