package ru.rustore.sdk.review.model;

import android.os.Bundle;

/**
 * Stand-in for the RuStore SDK's ReviewInfo: the data RuStore answered a review request with, sent
 * back to RuStore's review service as a Bundle to launch the flow.
 */
public final class ReviewInfo {

    private final Bundle bundle;

    public ReviewInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle$sdk_public_review_release() {
        return bundle;
    }
}
