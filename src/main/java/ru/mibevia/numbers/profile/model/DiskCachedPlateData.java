/*
 * Holds a plate split into first letters, number, second letters and region.
 */
package ru.mibevia.numbers.profile.model;

import androidx.annotation.Keep;

import app.shared.core.search.photo.model.plate.PlateValidator;

@Keep
public class DiskCachedPlateData {

    public String firstLetters;

    public String number;

    public String secondLetters;

    public String region;

    public DiskCachedPlateData() {
    }

    public DiskCachedPlateData(
        String firstLetters,
        String number,
        String secondLetters,
        String region
    ) {
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;
        // The fields are set before these checks, so a bad plate throws RuntimeException after
        // assignment. Only the two letter groups go through PlateValidator.isValid; number and
        // region are accepted as given. The empty constructor skips the checks entirely.
        if (!PlateValidator.isValid(firstLetters)) throw new RuntimeException("firstLetters некорректен: " + toString());
        if (!PlateValidator.isValid(secondLetters)) throw new RuntimeException("secondLetters некорректен: " + toString());
    }
}
