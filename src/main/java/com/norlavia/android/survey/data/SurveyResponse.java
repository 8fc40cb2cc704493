package com.norlavia.android.survey.data;

/**
 * A survey answer as it is sent to api/vote: the survey slug, the rate as text, the review, the
 * survey type ("q" for NPS) and the info about the user. It is kept as JSON (Gson) until sent.
 */
public final class SurveyResponse {
    private final String slug;
    private final String rate;
    private final String review;
    private final String type;
    private final String info;

    public SurveyResponse(String slug, String rate, String review, String type, String info) {
        this.slug = slug;
        this.rate = rate;
        this.review = review;
        this.type = type;
        this.info = info;
    }

    public String getSlug() {
        return slug;
    }

    public String getRate() {
        return rate;
    }

    public String getReview() {
        return review;
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
