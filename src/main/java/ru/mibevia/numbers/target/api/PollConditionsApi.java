/*
 * Gson model for the four integer thresholds nested under "conditions" in a poll: sessions,
 * searches, uploaded photos and days between. Each value only maps a snake_case or plain JSON key
 * to a getter. A key missing from the payload leaves its field at Gson's default of 0.
 */
package ru.mibevia.numbers.target.api;

import com.google.gson.annotations.SerializedName;

public final class PollConditionsApi {

  @SerializedName("sessions")
  private final int sessions;

  @SerializedName("searches")
  private final int searches;

  @SerializedName("uploaded_photos")
  private final int uploadedPhotos;

  /**
   * Read from "days_between" and exposed through getDaysBetween.
   */
  @SerializedName("days_between")
  private final int daysBetween;

  public PollConditionsApi(int sessions, int searches, int uploadedPhotos, int daysBetween) {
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
