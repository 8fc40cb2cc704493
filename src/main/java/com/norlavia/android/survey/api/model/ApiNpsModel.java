/*
 * Holds one survey parsed from the widget answer. No constructor or setter assigns the fields, so
 * they get values only from the JSON mapping. A key missing from the answer leaves its getter
 * returning null.
 */
package com.norlavia.android.survey.api.model;

/**
 * One survey of the api/widget answer (a JSON array of these); keys are the field names.
 */
public class ApiNpsModel {
    /**
     * Renaming any of these fields changes the JSON key it is read from.
     */
    private String slug;
    private String title;
    private String negativeVoteText;
    private String positiveVoteText;
    private String reviewNeutralText;
    private String reviewNegativeText;
    private String reviewPositiveText;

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

    public String getReviewNeutralText() {
        return reviewNeutralText;
    }

    public String getReviewNegativeText() {
        return reviewNegativeText;
    }

    public String getReviewPositiveText() {
        return reviewPositiveText;
    }
}
