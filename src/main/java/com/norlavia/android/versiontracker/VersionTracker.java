package com.norlavia.android.versiontracker;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import background.Bg;
import errors.IgnorableException;
import unnamed.AppController;
import unnamed.FileCache1;
import unnamed.FileCache2;
import unnamed.HttpResult;

/**
 * Asks the update rule for this app version and, when the rule no longer supports it, opens
 * NotSupportedActivity.
 */
public final class VersionTracker implements VersionSync {
    public final Context context;
    public final AppController client;
    public final String appName;
    public final boolean isDev;
    // Whether the last check found this version supported: the screen opens only when support ends,
    // so its own check on resume doesn't open it again.
    public volatile boolean supported = true;

    public VersionTracker(Context context, AppController client, String appName, boolean isDev) {
        this.context = context;
        this.client = client;
        this.appName = appName;
        this.isDev = isDev;
    }

    @Override
    public void sync() {
        syncVersion();
    }

    public void syncVersion() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        VersionInfoMethod method = new VersionInfoMethod.Builder()
                .setAppName(appName)
                .setVersion(version)
                .setDev(isDev)
                .build();
        HttpResult result = AppController.execute(client, method);
        VersionInfoResponse response = (VersionInfoResponse) new FileCache2(
                new FileCache1(new Gson(), 0, VersionInfoResponse.class), null).execute(result);
        VersionData data = response.data;
        // Only a forced rule ends the support of this version; a soft one leaves the app usable.
        boolean forced = data != null && data.isUpdateAvailable && data.rule != null && "force".equals(data.rule.updateMode);
        if (forced && supported) {
            context.startActivity(NotSupportedActivity.createIntent(context));
        }
        supported = !forced;
    }

    /**
     * A check on its own thread; its errors are reported as the worker reports them.
     */
    public Thread newCheck() {
        return new Thread(() -> {
            try {
                syncVersion();
            } catch (Throwable t) {
                if (!(t instanceof IgnorableException)) {
                    Bg.getInstance().reporter().report(t);
                }
            }
        });
    }
}
