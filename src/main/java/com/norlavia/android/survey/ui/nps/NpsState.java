package com.norlavia.android.survey.ui.nps;

import com.norlavia.android.survey.data.nps.NpsModel;

import java.io.Serializable;

/**
 * The NPS screen's state, kept across recreation: the survey, whether the review field is shown,
 * the review text and the chosen score (-1 before a vote).
 */
public final class NpsState implements Serializable {
    public final NpsModel model;
    public final boolean reviewExpanded;
    public final String message;
    public final int score;

    public NpsState(NpsModel model, boolean reviewExpanded, String message, int score) {
        this.model = model;
        this.reviewExpanded = reviewExpanded;
        this.message = message;
        this.score = score;
    }
}
