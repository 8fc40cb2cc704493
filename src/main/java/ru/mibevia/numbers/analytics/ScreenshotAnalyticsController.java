/*
 * Logs an analytics event tagged with the screen id for each screenshot detected while the screen
 * is in the foreground. The constructor builds a ScreenshotDetector whose callback does the
 * logging, then registers this controller on the lifecycle. onResume starts detection only while
 * read-storage permission is granted and onPause always stops it, so detection runs only between a
 * resume and the next pause.
 */
package ru.mibevia.numbers.analytics;

import android.Manifest;
import android.content.ContentResolver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.PermissionChecker;
import core.common.android.analytics.tracking.Analytics;

import lib.app.base.resources.R;

import ru.mibevia.numbers.screenshot.ScreenshotDetector;

public class ScreenshotAnalyticsController implements DefaultLifecycleObserver {
    public final PermissionChecker permissions;
    public final ScreenshotDetector screenshotDetector;

    /**
     * Takes the analytics, screen id and lifecycle from an existing ScreenLogController, so
     * screenshot events carry the same screen id as its screen logs.
     */
    public ScreenshotAnalyticsController(ScreenLogController logController,
                                         PermissionChecker permissions,
                                         ContentResolver contentResolver) {
        this(logController.getAnalytics(), logController.getScreenId(),
                permissions, contentResolver, logController.getLifecycleOwner());
    }

    public ScreenshotAnalyticsController(
            Analytics analytics,
            int screenId,
            PermissionChecker permissions,
            ContentResolver contentResolver,
            Lifecycle lifecycleOwner) {
        this.permissions = permissions;

        screenshotDetector = new ScreenshotDetector(
                contentResolver,
                lifecycleOwner,
                uri -> {
                    analytics.logEvent(
                            R.string.analytics_ga_screenshot,
                            R.string.analytics_ga_screenshot_taken,
                            screenId
                    );
                });
        lifecycleOwner.addObserver(this);
    }

    public final boolean hasStoragePermission() {
        return permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Permission is checked again on every resume, so a grant made while paused takes effect
        // on the next resume.
        if (hasStoragePermission()) {
            screenshotDetector.startDetecting();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        screenshotDetector.stopDetecting();
    }
}
