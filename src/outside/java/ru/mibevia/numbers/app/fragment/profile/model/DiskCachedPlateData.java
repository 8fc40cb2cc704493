/*
 * Holds a plate's first letters, number, second letters and region as strings. The four-argument
 * constructor throws if LettersValidator rejects either letter group, while the empty constructor
 * checks nothing.
 */
package ru.mibevia.numbers.app.fragment.profile.model;

import androidx.annotation.Keep;

import ru.mibevia.numbers.search.photo.model.carplate.LettersValidator;

@Keep
public class DiskCachedPlateData {
  public String firstLetters;
  public String number;
  public String secondLetters;
  public String region;

  public DiskCachedPlateData() {
  }

  public DiskCachedPlateData(String firstLetters, String number, String secondLetters, String region) {
    this.firstLetters = firstLetters;
    this.number = number;
    this.secondLetters = secondLetters;
    this.region = region;
    // toString is Object's default, so the error message names the class and hash, not the field
    // values.
    if (!LettersValidator.isValid(firstLetters)) {
      throw new RuntimeException("firstLetters некорректен: " + toString());
    }
    if (!LettersValidator.isValid(secondLetters)) {
      throw new RuntimeException("secondLetters некорректен: " + toString());
    }
  }
}
