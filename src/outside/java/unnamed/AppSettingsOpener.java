/*
 * Opens the system details screen for the current app by building a settings intent and handing it
 * to the stored launcher.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class AppSettingsOpener {
    public final AccountStore launcher;

    /**
     * Null-checks the other collaborators but keeps only the launcher.
     */
    public AppSettingsOpener(AccountStore launcher, DefaultLogger logger, PlateHelper settingsManager, EventLog eventBus, Analytics reporter, ConfigProvider featureGate) {
        launcher.getClass();
        logger.getClass();
        eventBus.getClass();
        reporter.getClass();
        featureGate.getClass();
        this.launcher = launcher;
    }

    public AppSettingsOpener(AccountStore launcher, MapperFactory factory) {
        launcher.getClass();
        this.launcher = launcher;
    }

    public void openAppSettings() {
        String packageName = AppInfo.current.packageName;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // This value is passed as the scheme argument, so the URI becomes package:<packageName>
        // with no fragment.
        String encodedSchemeSpecificPart = "package";
        String encodedFragment = null;
        Uri uri = Uri.fromParts(encodedSchemeSpecificPart, packageName, encodedFragment);
        uri.getClass();
        intent.setData(uri);
        this.launcher.launch(intent);
    }
}
