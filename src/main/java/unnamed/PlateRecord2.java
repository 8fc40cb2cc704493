package unnamed;

import java.util.ArrayList;

/**
 * One group of a plate search result as the search keeps it (PhotoSetSearchWorker): the fields of
 * PhotoGroup in the same order, with a photo list that can be changed in place.
 */
public final class PlateRecord2 {
    public final long sourceId;
    public final String sourceUrl;
    public final Integer price;
    public final Integer mileage;
    public final String date;
    public final String regionName;
    public final String cityName;
    public final ArrayList photos;
    public final String description;
    public final String reportUrl;
    public final String maskedVin;

    public PlateRecord2(long sourceId, String sourceUrl, Integer price, Integer mileage, String date, String regionName,
                        String cityName, ArrayList photos, String description, String reportUrl, String maskedVin) {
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
}
