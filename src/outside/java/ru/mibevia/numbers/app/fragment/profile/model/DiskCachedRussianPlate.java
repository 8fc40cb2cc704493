/*
 * Pairs a plate id with its plate data in public fields kept by @Keep.
 */
package ru.mibevia.numbers.app.fragment.profile.model;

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
