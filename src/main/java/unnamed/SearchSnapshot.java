/*
 * Copies display fields from a PhotoGroup into an immutable snapshot, mapping description to title
 * and city name to subtitle. Price and mileage stay boxed Integers, so they can hold null.
 */
package unnamed;

public final class SearchSnapshot {
 public final String region;
 public final Integer mileage;
 public final Integer price;
 public final String subtitle;
 public final String title;

 public SearchSnapshot(PhotoGroup plate) {
  this.title = plate.description;
  this.subtitle = plate.cityName;
  this.region = plate.regionName;
  this.price = plate.price;
  this.mileage = plate.mileage;
 }
}
