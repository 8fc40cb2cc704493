/*
 * Defers one of two CrashlyticsCore static calls to whatever thread runs it, passing the core and
 * settings provider captured at construction. kind picks the call: 0 calls j, and every other
 * value calls f.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsRunnable implements Runnable {
    public final int kind;
    public final CrashlyticsCore crashlyticsCore;
    public final SettingsProvider settingsProvider;

    public CrashlyticsRunnable(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int kind) {
        this.kind = kind;
        this.crashlyticsCore = crashlyticsCore;
        this.settingsProvider = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SettingsProvider settingsProvider = this.settingsProvider;
        CrashlyticsCore crashlyticsCore = this.crashlyticsCore;
        // Only 0 is tested, so kinds like 1 or -1 all take the default branch.
        switch (i) {
            case 0:
                CrashlyticsCore.j(crashlyticsCore, settingsProvider);
                break;
            default:
                CrashlyticsCore.f(crashlyticsCore, settingsProvider);
                break;
        }
    }
}
