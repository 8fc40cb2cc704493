/*
 * Mutable holder of the four plate strings, stored exactly as given with no validation.
 */
package ru.mibevia.numbers.migration.v9;

public class NewPlateData {
    public String firstLetters;
    public String number;
    public String secondLetters;
    public String region;

    public NewPlateData(String firstLetters, String number, String secondLetters, String region) {
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;
    }
}
