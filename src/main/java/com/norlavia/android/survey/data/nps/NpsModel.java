package com.norlavia.android.survey.data.nps;

import java.io.Serializable;

/**
 * One NPS survey as the app keeps it (JSON in the NPS preferences, under its slug): the texts of
 * the screen and the review hints for a negative, neutral and positive score.
 */
public final class NpsModel implements Serializable {
    private final String slug;
    private final String title;
    private final String negativeVoteText;
    private final String positiveVoteText;
    private final String reviewNegativeText;
    private final String reviewNeutralText;
    private final String reviewPositiveText;

    public NpsModel(String slug, String title, String negativeVoteText, String positiveVoteText, String reviewNegativeText, String reviewNeutralText, String reviewPositiveText) {
        this.slug = slug;
        this.title = title;
        this.negativeVoteText = negativeVoteText;
        this.positiveVoteText = positiveVoteText;
        this.reviewNegativeText = reviewNegativeText;
        this.reviewNeutralText = reviewNeutralText;
        this.reviewPositiveText = reviewPositiveText;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getNegativeVoteText() {
        return negativeVoteText;
    }

    public String getPositiveVoteText() {
        return positiveVoteText;
    }

    /**
     * NPS groups: 0-6 detractors, 7-8 passives, 9-10 promoters. No score yet (-1) gives the
     * neutral hint.
     */
    public String getReviewHint(int score) {
        if (score < 0) {
            return reviewNeutralText;
        }
        if (score <= 6) {
            return reviewNegativeText;
        }
        if (score <= 8) {
            return reviewNeutralText;
        }
        return reviewPositiveText;
    }
}
