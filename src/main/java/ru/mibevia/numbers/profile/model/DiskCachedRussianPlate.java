/*
 * Pairs an integer id with one plate's parts; the empty constructor leaves id at 0 and plateData
 * null.
 */
package ru.mibevia.numbers.profile.model;

import androidx.annotation.Keep;

@Keep
public class DiskCachedRussianPlate {

    public int id;

    public DiskCachedPlateData plateData;

    public DiskCachedRussianPlate() {
    }

    public DiskCachedRussianPlate(int id, DiskCachedPlateData plateData) {
        this.id = id;
        this.plateData = plateData;
    }
}
