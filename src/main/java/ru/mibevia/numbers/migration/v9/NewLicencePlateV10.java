/*
 * Wraps the four plate strings in a NewPlateData built by the constructor, adding no checks of its
 * own.
 */
package ru.mibevia.numbers.migration.v9;

public class NewLicencePlateV10 {
    public final NewPlateData plateData;

    public NewLicencePlateV10(String firstLetters,
                              String number,
                              String secondLetters,
                              String region) {
        this.plateData = new NewPlateData(firstLetters, number, secondLetters, region);
    }
}
