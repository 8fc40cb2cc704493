package unnamed;

/**
 * Whether crash reports go out. App hands the reporter a reference to isCrashReportEnabled, so the
 * value is read at each report.
 */
public final class CrashSettings {
    // No setting in the tree turns crash reports off.
    public boolean crashReportEnabled = true;

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }
}
