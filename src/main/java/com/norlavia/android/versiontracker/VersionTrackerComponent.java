package com.norlavia.android.versiontracker;

/**
 * The version tracker's component (NotSupportedActivity).
 */
public interface VersionTrackerComponent {
    VersionTracker versionChecker();
}
