package com.norlavia.android.pushclient.migration;

/**
 * The old push registration could not be moved to the current one.
 */
public final class MigrationException extends Exception {

    public MigrationException(String message) {
        super(message);
    }
}
