package unnamed;

/**
 * Copies five fields at construction, so later reassignments on the plate are not reflected here.
 */
public final class SearchSnapshot {
 public final String region;
 public final Integer rating;
 public final Integer reports;
 public final String subtitle;
 public final String title;

 public SearchSnapshot(PlateRecord2 plate) {
  this.title = plate.title;
  this.subtitle = plate.subtitle;
  this.region = plate.region;
  this.reports = plate.reports;
  this.rating = plate.rating;
 }
}
