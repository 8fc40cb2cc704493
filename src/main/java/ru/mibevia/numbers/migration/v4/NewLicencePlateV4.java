package ru.mibevia.numbers.migration.v4;

/**
 * A history entry as the v4 migration writes it: both letter groups joined in series. The v10
 * migration reads these fields back as OldRussianPlateData.
 */
public class NewLicencePlateV4 {
    public final String series;
    public final String number;
    public final String region;

    public NewLicencePlateV4(String series, String number, String region) {
        this.series = series;
        this.number = number;
        this.region = region;
    }
}
