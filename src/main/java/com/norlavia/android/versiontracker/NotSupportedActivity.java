/*
 * Shows a blocking screen for an unsupported app version, with a button that opens the store page.
 * createIntent is the entry point and clears the current task, so this screen replaces whatever
 * was open. Each time the screen returns to the front, onResume starts a new version check.
 */
package com.norlavia.android.versiontracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import di.Injector;
import util.PlayStoreUtils;

public class NotSupportedActivity extends AppCompatActivity {

    /**
     * NEW_TASK lets a non-activity context start this screen. Together with CLEAR_TASK it discards
     * the existing back stack, so Back cannot return to earlier app screens.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NotSupportedActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.notSupportedActivity);
        findViewById(ViewIds.updateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing for this app's own package name.
                NotSupportedActivity.this.startActivity(PlayStoreUtils.getPlayStoreIntent(getPackageName()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the store triggers a fresh check.
        Injector.get(VersionTrackerComponent.class).versionChecker().newCheck().start();
    }
}
