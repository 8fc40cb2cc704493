/*
 * Checked exception carrying only a message, for feedback-related failures.
 */
package ru.mibevia.numbers.feedback.exception;

public final class FeedbackException extends Exception {

    public FeedbackException(String message) {
        super(message);
    }
}
