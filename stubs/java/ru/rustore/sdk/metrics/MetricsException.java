package ru.rustore.sdk.metrics;

/**
 * Stand-in for the RuStore metrics SDK's exception.
 */
public abstract class MetricsException extends RuntimeException {

    protected MetricsException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A metrics request that failed on the network. */
    public static final class NetworkError extends MetricsException {

        public NetworkError(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
