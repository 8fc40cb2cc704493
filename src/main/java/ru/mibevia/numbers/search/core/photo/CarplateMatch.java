/*
 * Result of choosing a plate for one photo: every valid candidate plate, with the filter match
 * first, plus that matched raw plate or null.
 */
package ru.mibevia.numbers.search.core.photo;

import java.util.ArrayList;

import unnamed.CarplateCandidate;

public final class CarplateMatch {

    public final ArrayList<CarplateCandidate> photos;
    public final PhotoSearchResponse.Photo.Carplate carplate;

    public CarplateMatch(ArrayList<CarplateCandidate> plates, PhotoSearchResponse.Photo.Carplate matched) {
        this.photos = plates;
        this.carplate = matched;
    }

}
