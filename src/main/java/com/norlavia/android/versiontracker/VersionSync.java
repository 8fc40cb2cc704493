package com.norlavia.android.versiontracker;

/**
 * Checks this app version against the update rule (VersionSyncWorker).
 */
public interface VersionSync {
    void sync();
}
