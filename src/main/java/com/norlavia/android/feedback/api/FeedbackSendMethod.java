package com.norlavia.android.feedback.api;

import com.norlavia.android.httpbox.annotation.AppendToForm;
import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.POST;

import unnamed.ApiMethod;
import unnamed.ParamList;

/**
 * Sends the feedback form; the server answers with the new feedback's id (data.feedback_id), to
 * which the images are then attached.
 */
@POST("v1.1/feedback/send")
public final class FeedbackSendMethod extends ApiMethod {
    @FormParam public final String text;
    @FormParam public final String email;
    @FormParam public final String subject;
    @FormParam("app_version") public final String appVersion;
    @FormParam("os_version") public final String osVersion;
    @FormParam public final String device;
    // tags, the custom fields (field_<type>) and the custom properties (photoId ...).
    @AppendToForm public final ParamList extra;

    public FeedbackSendMethod(String text, String email, String subject, String appVersion, String osVersion, String device, ParamList extra) {
        this.text = text;
        this.email = email;
        this.subject = subject;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.device = device;
        this.extra = extra;
    }
}
