package ru.mibevia.numbers.app.log.crash;

import io.sentry.Sentry;

/**
 * The app's crash log: messages go to the crash reporter as breadcrumbs, errors as captured exceptions.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void log(String message) {
        Sentry.addBreadcrumb(message);
    }

    public static void log(Throwable error) {
        Sentry.captureException(error);
    }
}
