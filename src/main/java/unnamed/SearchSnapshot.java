package unnamed;

/**
 * Copies five fields of a photo group at construction (its description as the title, its city and
 * region, price and mileage), so later reassignments on the group are not reflected here.
 */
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
