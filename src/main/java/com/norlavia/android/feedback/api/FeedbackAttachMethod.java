/*
 * Describes the multipart POST that adds one image to a feedback that was already sent. The
 * request is built from the annotations: the id goes as a body parameter and the URI as a file
 * part. feedbackId must be the id the send request returned.
 */
package com.norlavia.android.feedback.api;

import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.Multipart;
import com.norlavia.android.httpbox.annotation.MultipartFile;
import com.norlavia.android.httpbox.annotation.POST;

import java.net.URI;

import unnamed.ApiMethod;

/**
 * Attaches one image, at most 2048 pixels each side, to a sent feedback.
 */
@Multipart
@POST("v1.1/feedback/attach")
public final class FeedbackAttachMethod extends ApiMethod {
    /**
     * Gives the name explicitly; without it the parameter would be sent under the field name
     * feedbackId.
     */
    @FormParam("feedback_id") public final long feedbackId;

    @ImageSpecs(maxWidth = 2048, maxHeight = 2048)
    @MultipartFile
    public final URI image;

    public FeedbackAttachMethod(long feedbackId, URI image) {
        this.feedbackId = feedbackId;
        this.image = image;
    }
}
