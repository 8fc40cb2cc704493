package ru.mibevia.numbers.target.api;

import com.google.gson.annotations.SerializedName;

/**
 * When a short poll may be shown: after so many sessions, searches and uploaded photos, and so many
 * days after the last one.
 */
public class PollConditionsApi {
    public int sessions;
    public int searches;
    @SerializedName("uploaded_photos")
    public int uploadedPhotos;
    @SerializedName("days_between")
    public int daysBetween;
}
