/*
 * Describes the api/widget GET request, sending the given slug list and a type as query
 * parameters.
 */
package com.norlavia.android.survey.api;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.SurveyFetchCompanion;

@GET("api/widget")
public final class SurveyFetchMethod extends ApiEndpoints {

    public static final SurveyFetchCompanion Companion = new SurveyFetchCompanion();

    public static final String TYPE_NPS = "q";
    public static final String TYPE_VOC = "v";

    @Query private final List<String> slug;
    @Query private final String type;


    public SurveyFetchMethod(List<String> slug) {
        super();
        this.slug = slug;
        // The only constructor fixes type to TYPE_NPS, so TYPE_VOC cannot be requested through it.
        this.type = TYPE_NPS;
    }


}
