/*
 * Turns photo records from a search response into ApiPhoto items and drops records that lack image
 * URLs. For each kept photo, findBestMatch converts its raw plates through toPlateInfo and moves
 * the first one matching a filter plate to the front. Car make, model, year and plate id are
 * copied only when that matched plate is the photo's only valid one.
 */
package ru.mibevia.numbers.search.core.photo;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiPhoto;
import unnamed.CarplateCandidate;
import unnamed.PlateHelper;

public final class PhotoMapper {

    public final List<ApiPhoto> toPhotoList(PhotoSearchResponse.Photo[] listWithRelated) {
        return this.toPhotoListFor(listWithRelated, ApiPlateData.empty);
    }

    public final List<ApiPhoto> toPhotoListFor(PhotoSearchResponse.Photo[] listWithRelated, ApiPlateData filterPlate) {
        List result;
        // A null or empty array yields an immutable empty list rather than a new ArrayList.
        if (listWithRelated != null && listWithRelated.length != 0) {
            ArrayList photos = new ArrayList(listWithRelated.length);
            PhotoSearchResponse.Photo[] array = listWithRelated;
            int count = listWithRelated.length;

            for(int index = 0; index < count; ++index) {

                PhotoSearchResponse.Photo p = array[index];
                ApiPhoto apiPhoto;
                CarplateMatch match;
                // A null record, a missing src block or an empty default or thumbnail URL drops
                // the record instead of producing an item.
                if (p != null && p.src != null && !TextUtils.isEmpty(p.src.def) && !TextUtils.isEmpty(p.src.thumbnail)) {
                    // Group links without a host or pointing to avto-nomer.ru are dropped
                    String groupUrl = p.groupUrl;
                    Uri uri;
                    // Uri.parse of a relative path gives no host, so such links are cleared as
                    // well as links to the excluded host.
                    if (groupUrl == null || TextUtils.isEmpty((uri = Uri.parse(groupUrl)).getHost()) || uri.getHost().equals("avto-nomer.ru")) {
                        groupUrl = null;
                    }

                    boolean exactMatch;
                    if (p.carplates != null && p.carplates.length != 0) {
                        match = this.findBestMatch(filterPlate, p.carplates);
                    } else {
                        match = new CarplateMatch(new ArrayList(), null);
                    }

                    // Example: plate A valid and matching with plate B invalid gives one candidate
                    // and exactMatch true; with both valid there are two candidates and exactMatch
                    // is false, so plate id 0 and null make, model and year are passed even though
                    // A matched.
                    exactMatch = match.photos.size() == 1 && match.carplate != null;
                    ArrayList trimmed = match.photos;
                    // A year of 0 is passed as null, and createdAt is multiplied by 1000, treating
                    // the server value as seconds and giving milliseconds.
                    apiPhoto = new ApiPhoto(p.id, p.description, p.src.def, p.src.crop, p.src.thumbnail, p.width, p.height, trimmed, exactMatch ? match.carplate.carplateId : 0, exactMatch ? match.carplate.firmName : null, exactMatch ? match.carplate.modelName : null, exactMatch && match.carplate.year != 0 ? match.carplate.year : null, groupUrl, p.pageUrl, (long) p.createdAt * 1000L);
                } else {
                    apiPhoto = null;
                }

                if (apiPhoto != null) {
                    photos.add(apiPhoto);
                }
            }
            result =  photos;
        } else {
            result = Collections.emptyList();
        }

        return result;
    }

    // Puts the first plate matching the filter at the front, keeping the other valid plates in order
    private CarplateMatch findBestMatch(ApiPlateData filterPlate, PhotoSearchResponse.Photo.Carplate[] src) {
        PhotoSearchResponse.Photo.Carplate firstValid = null;
        ArrayList<CarplateCandidate> plates = new ArrayList();

        int i;
        for(i = 0; i < src.length; ++i) {
            CarplateCandidate pair = this.toPlateInfo(src[i]);
            if (pair != null) {
                ApiPlateData carplate = pair.plate;
                String carplateNumber = carplate.getNumber();
                String carplateRegion = carplate.getRegion();
                String carplateSeries = carplate.getSeries();
                String filterNumber = filterPlate.getNumber();
                String filterRegion = filterPlate.getRegion();
                String filterSeries = filterPlate.getSeries();
                // Each empty filter part matches anything; for example a filter with number 123
                // and empty region and series matches any valid plate whose number is 123.
                boolean plateMatches = ((filterNumber.isEmpty()) || filterNumber.equals(carplateNumber))
                        && ((filterRegion.isEmpty()) || filterRegion.equals(carplateRegion))
                        && ((filterSeries.isEmpty()) || filterSeries.equals(carplateSeries));
                if (plateMatches) {
                    plates.add(0, pair);
                    firstValid = src[i];
                    break;
                }

                plates.add(pair);
            }
        }

        // After a break i is the matched index, so this resumes at the next plate; if nothing
        // matched, i already equals the length and this loop does not run.
        for(i = i + 1; i < src.length; ++i) {
            CarplateCandidate pair = this.toPlateInfo(src[i]);
            if (pair != null) {
                plates.add(pair);
            }
        }

        return new CarplateMatch(plates, firstValid);
    }

    public final CarplateCandidate toPlateInfo(PhotoSearchResponse.Photo.Carplate carplate) {
        CarplateCandidate result;
        // Null records, null or empty plate strings and plates failing PlateHelper.isValidPlate
        // all give null, which callers skip.
        if (carplate != null && carplate.carplate != null && !carplate.carplate.isEmpty()) {
            ApiPlateData plate = new ApiPlateData(carplate.carplate);
            result = PlateHelper.isValidPlate(plate) ? new CarplateCandidate(carplate.carplateId, plate) : null;
        } else {
            result = null;
        }

        return result;
    }

}
