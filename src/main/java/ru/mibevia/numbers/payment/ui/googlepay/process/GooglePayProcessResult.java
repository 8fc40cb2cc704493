/*
 * Immutable outcome of a payment processing call, holding a success flag, a message and a redirect
 * target exposed through plain getters.
 */
package ru.mibevia.numbers.payment.ui.googlepay.process;

public final class GooglePayProcessResult {

    private final boolean status;
    private final String message;
    private final String redirectTo;

    public GooglePayProcessResult(boolean status, String message, String redirectTo) {
        this.status = status;
        this.message = message;
        this.redirectTo = redirectTo;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRedirectTo() {
        return redirectTo;
    }

    public final boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so a null message or redirect prints as
        // 'null' inside the quotes.
        return "GooglePayProcessResult{"
                + "status=" + status
                + ", message='" + message + '\''
                + ", redirectTo='" + redirectTo + '\''
                + '}';
    }
}
