/*
 * Runs one of two deferred jobs chosen by kind, using a captured target, timestamp and payload.
 * Kind 0 hands the target, timestamp and a log string to CrashlyticsCore.e. Any other kind records
 * the device orientation to the Sentry integration, if it holds a non-null m. The orientation is
 * read from the integration's own current resources. The payload Configuration only travels along
 * as a hint entry.
 */
package unnamed;

import android.content.res.Configuration;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

import java.util.Locale;

public final class DelayedTask implements Runnable {

    /**
     * Selects the branch in run; only 0 is tested, so every other value takes the orientation
     * path.
     */
    public final int kind;

    public final Object target;
    /**
     * Passed unchanged to both branches, as the second argument of CrashlyticsCore.e or as the
     * constructor argument of the recorded object.
     */
    public final long timestamp;
    public final Comparable payload;

    public DelayedTask(Object target, long timestamp,
                       Comparable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CrashlyticsCore core = (CrashlyticsCore) this.target;
                long timestamp = this.timestamp;
                String log = (String) this.payload;
                CrashlyticsCore.e(core, timestamp, log);
                break;
            }
            default: {
                AppComponentsBreadcrumbsIntegration integration = (AppComponentsBreadcrumbsIntegration) this.target;
                Configuration newConfig = (Configuration) payload;
                // Nothing is built when m is null, so the task silently does nothing in that
                // state.
                if (integration.m != null) {
                    // Uses the configuration currently applied to the resources of l rather than
                    // the payload; the two are not compared.
                    final int rotation = integration.l.getResources().getConfiguration().orientation;
                    io.sentry.protocol.f orientation = null;
                    // Android's Configuration uses 1 for portrait and 2 for landscape, and any
                    // other value, such as 0, leaves orientation null.
                    switch (rotation) {
                        case 1:
                            orientation = io.sentry.protocol.f.PORTRAIT;
                            break;
                        case 2:
                            orientation = io.sentry.protocol.f.LANDSCAPE;
                            break;
                    }
                    // Default for unknown orientations; a known one becomes its enum name in lower
                    // case, e.g. PORTRAIT gives "portrait", using Locale.ROOT so the result is the
                    // same in every locale.
                    String string = "undefined";
                    if (orientation != null) {
                        string = orientation.name().toLowerCase(Locale.ROOT);
                    }
                    io.sentry.f breadcrumb = new io.sentry.f(timestamp);
                    breadcrumb.p = "navigation";
                    breadcrumb.r = "device.orientation";
                    breadcrumb.c(string, "position");
                    breadcrumb.t = io.sentry.SentryLevel.INFO;
                    io.sentry.i0 hint = new io.sentry.i0();
                    // The new Configuration is attached under the key android:configuration so it
                    // reaches m.f together with the recorded object.
                    hint.c(newConfig, "android:configuration");
                    integration.m.f(breadcrumb, hint);
                }
            }
        }
    }
}
