/*
 * Legacy plate held as series, number and region that converts itself into the newer form with two
 * separate letter groups.
 */
package ru.mibevia.numbers.migration.v9;

import unnamed.CyrillicTranslit;

public class OldRussianPlateData {
    public String series;
    public String number;
    public String region;

    public NewLicencePlateV10 toRussianPlateMask() {
        // A null series throws NullPointerException here; an empty one yields empty letter groups.
        if (series.isEmpty()) {
            return new NewLicencePlateV10("", number, "", region);
        } else {
            // приводим серию к кириллице
            series = CyrillicTranslit.toCyrillic(series);

            // Splits after the first character: a three-letter series gives one letter and two
            // letters, and a one-letter series leaves secondLetters empty.
            String firstLetters = series.substring(0, 1);
            String secondLetters = series.substring(1);
            return new NewLicencePlateV10(firstLetters, number, secondLetters, region);
        }
    }
}
