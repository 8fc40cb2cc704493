/*
 * Describes the api/vote POST that sends a survey answer's ring, rate, slug, type, review and info
 * as form fields.
 */
package com.norlavia.android.survey.api;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.ApiEndpoints;

@POST("api/vote")

public final class SurveySendResponseMethod extends ApiEndpoints {

    @FormParam private final String ring;
    @FormParam private final String rate;
    @FormParam private final String slug;
    @FormParam private final String type;
    @FormParam private final String review;
    @FormParam private final String info;


    /**
     * Parameter order differs from field order: review and info come before slug and type. All six
     * are Strings, so swapped arguments still compile.
     */
    public SurveySendResponseMethod(
            String ring,
            String rate,
            String review,
            String info,
            String slug,
            String type
    ) {
        super();
        this.ring = ring;
        this.rate = rate;
        this.slug = slug;
        this.type = type;
        this.review = review;
        this.info = info;
    }

}
