/*
 * Data-layer holder for the same four poll thresholds as PollConditionsApi. It has no JSON
 * annotations, so values reach it only through the constructor.
 */
package ru.mibevia.numbers.target.data;

public final class PollConditions {

  private final int sessions;
  private final int searches;
  private final int uploadedPhotos;
  private final int daysBetween;

  public PollConditions(
          int sessions,
          int searches,
          int uploadedPhotos,
          int daysBetween
  ) {
    this.sessions = sessions;
    this.searches = searches;
    this.uploadedPhotos = uploadedPhotos;
    this.daysBetween = daysBetween;
  }

  public int getDaysBetween() {
    return daysBetween;
  }

  public int getSearches() {
    return searches;
  }

  public int getSessions() {
    return sessions;
  }

  public int getUploadedPhotos() {
    return uploadedPhotos;
  }
}
