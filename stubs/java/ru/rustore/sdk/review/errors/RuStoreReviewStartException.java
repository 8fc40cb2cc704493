package ru.rustore.sdk.review.errors;

import ru.rustore.sdk.core.exception.RuStoreException;

/**
 * Stand-in for the RuStore SDK's exception for a review flow that did not start.
 */
public class RuStoreReviewStartException extends RuStoreException {

    public RuStoreReviewStartException() {
        super("Review flow was not started");
    }
}
