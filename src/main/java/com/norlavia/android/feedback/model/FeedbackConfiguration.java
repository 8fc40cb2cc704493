/*
 * Holds a fixed feedback setup copied from a FeedbackConfigurationBuilder. The builder supplies
 * the general data, email flags, tags, custom fields and properties, hint, image limit, region,
 * city and subject, while the private constructor fixes the remaining fields. Instances are made
 * only through the public two-argument constructor, which delegates to the private one.
 */
package com.norlavia.android.feedback.model;

import java.io.Serializable;
import java.util.List;

import unnamed.CarPlate;
import unnamed.CustomProperty;
import unnamed.FeedbackConfigurationBuilder;
import unnamed.FeedbackGeneralData;

public class FeedbackConfiguration implements Serializable {

    public final FeedbackGeneralData generalData;

    public final boolean isEmailRequired;

    public final boolean isImageRequired;

    public final int customImageRequiredText;

	public final boolean askForGoogleAccount;

    public final boolean shouldValidateEmail;

    public final boolean shouldAllowHideQuestionHint;

    public final List<String> tags;

    public final List<CarPlate> customFields;

    public final List<CustomProperty> customProperties;

    public final String hint;

    public final String questionHint;

    public final int questionId;

    public final int imageMax;

    public final int region;

    public final int city;

    public final String userId;

    public final String userLogin;

    public final String userEmail;

    public final String prefilledFeedback;

    public final String subject;

    /**
     * Fields not read from the builder get fixed values: no image requirement, Google account
     * prompt on, question hint hiding allowed, and null question hint, user identity and prefilled
     * text, so callers cannot set these.
     */
    private FeedbackConfiguration(FeedbackConfigurationBuilder builder) {
        this.generalData = builder.generalData;
        this.isEmailRequired = builder.isEmailRequired;
        this.isImageRequired = false;
        this.customImageRequiredText = 0;
        this.askForGoogleAccount = true;
        this.shouldValidateEmail = builder.shouldValidateEmail;
        this.shouldAllowHideQuestionHint = true;
        // The lists are the builder's own references, so later changes to those lists show through
        // here.
        this.tags = builder.tags;
        this.customFields = builder.customFields;
        this.customProperties = builder.customProperties;
        this.hint = builder.hint;
        this.questionHint = null;
        this.questionId = 0;
        this.imageMax = builder.imageMax;
        this.region = builder.region;
        this.city = builder.city;
        this.userId = null;
        this.userLogin = null;
        this.userEmail = null;
        this.prefilledFeedback = null;
        this.subject = builder.subject;
    }

    /**
     * The int argument does not change the result; every field comes from the builder or from the
     * fixed values in the private constructor.
     */
    public FeedbackConfiguration(FeedbackConfigurationBuilder builder, int i) {
        this(builder);
    }
}
