/*
 * Turns the server's photo-group array into a list of PhotoGroup values and wraps it, with car
 * info, plate number and hidden count, in an EventSource. Each group is processed in input order:
 * its URL is cleaned, some groups are skipped by date, and location, price and mileage are
 * normalised before building the PhotoGroup.
 */
package ru.mibevia.numbers.search.core.photoset;

import android.text.TextUtils;

import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.search.core.car.ApiCarInfo;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;
import ru.mibevia.numbers.search.core.photo.PhotoMapper;

import unnamed.ErrorReporter;
import unnamed.EventSource;
import unnamed.HashUtils;
import unnamed.Pair3;
import unnamed.PhotoGroup;
import unnamed.TransactionRunner;

public final class PhotoSetResultMapper {

    public final PhotoMapper photoConverter;

    public final ErrorReporter crashReporter;

    public final LocalDate cutoffDate;

    public PhotoSetResultMapper(PhotoMapper photoConverter, ErrorReporter crashReporter, LocalDate cutoffDate) {
        this.photoConverter = photoConverter;
        this.crashReporter = crashReporter;
        this.cutoffDate = cutoffDate;
    }

    /**
     * groups must not be null, since the for-each loop dereferences it; an empty array yields an
     * EventSource with an empty list.
     */
    public final EventSource createSearchResult(PhotoSetSearchResponse.Group[] groups,
                                            ApiCarInfo carInfo,
                                            ApiPlateData plateData,
                                            String requestPlateNumber,
                                            Integer hiddenBulls) {

        ArrayList<PhotoGroup> result = new ArrayList<>();

        for (PhotoSetSearchResponse.Group serverPhotoGroup : groups) {

            String sourceUrl = serverPhotoGroup.groupUrl;

            if (sourceUrl != null) {
                try {
                    String host = new URI(sourceUrl).getHost();
                    if (host == null || "avto-nomer.ru".equals(host)) {
                        sourceUrl = null;
                    }
                } catch (Exception e) {
                    sourceUrl = null;
                }
            }


            String dateString = serverPhotoGroup.date;

            // This is a substring test on the whole URL, so a match in the path or query also
            // counts; a null URL never matches.
            final boolean isDrom = sourceUrl != null && sourceUrl.contains("mibevia.ru");
            final LocalDate date = TransactionRunner.parseDate(dateString);
            // A group is skipped only when its URL matched, its date parsed and the cutoff is set,
            // and only for dates strictly after the cutoff; a date equal to the cutoff is kept.
            if (isDrom && date != null && cutoffDate != null) {
                if (date.isAfter(cutoffDate)) {
                    continue;
                }
            }
            List photoList = photoConverter.toPhotoListFor(serverPhotoGroup.photos, plateData);

            String regionName = serverPhotoGroup.regionName;
            String cityName = serverPhotoGroup.cityName;

            Pair3 locationTuple;

            // A city without a region is reported to the error reporter but the group is still
            // kept, with both names null.
            if (regionName == null) {
                if (cityName != null) {
                    String format = HashUtils.join("got not null city ", cityName, " for null region");
                    IllegalStateException exception = new IllegalStateException(format);
                    crashReporter.onError(exception);
                }

                locationTuple = new Pair3(null, null);
            } else if (regionName.equals(cityName)) {
                locationTuple = new Pair3(regionName, null);
            } else {
                locationTuple = new Pair3(regionName, cityName);
            }

            long sourceId = serverPhotoGroup.groupId;
            String priceString = serverPhotoGroup.price;
            Integer price = null;

            // Empty or "0" price means no price; a non-numeric or out-of-range value such as "1
            // 200" or "9999999999" throws NumberFormatException and also leaves price null.
            if (!TextUtils.isEmpty(priceString) && !"0".equals(priceString)) {
                try {
                    price = Integer.parseInt(priceString);
                } catch (NumberFormatException ignored) {
                }
            }

            Integer mileage = null;
            String mileageString = serverPhotoGroup.mileage;

            // Same rules as price: "0", empty, unparseable or overflowing mileage gives null.
            if (!TextUtils.isEmpty(mileageString) && !"0".equals(mileageString)) {
                try {
                    mileage = Integer.parseInt(mileageString);
                } catch (NumberFormatException ignored) {
                }
            }

            // The raw date string is stored, not the parsed date, so groups whose date failed to
            // parse are still kept with their original text.
            PhotoGroup photoGroup = new PhotoGroup(
                    sourceId, //source id
                    sourceUrl, //source url
                    price, //price
                    mileage, //mileage
                    dateString, //date
                    (String) locationTuple.first, //region name
                    (String) locationTuple.second, //city name
                    photoList, //photolist
                    serverPhotoGroup.description, //description
                    serverPhotoGroup.reportUrl,
                    serverPhotoGroup.maskedVin
            );

            result.add(photoGroup);
        }

        // Kind 3 holds the groups, the car info, the search URL and the hidden count; hiddenBulls is
        // passed through unchanged and may be null.
        return new EventSource(result, carInfo, requestPlateNumber, hiddenBulls, 3);
    }
}
