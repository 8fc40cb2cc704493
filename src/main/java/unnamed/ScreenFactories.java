/*
 * Static factories build a photo picker, a screen delegate and a gallery result launcher by
 * passing their arguments on to each constructor. One more factory reads a chooser title's text
 * from resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;

/**
 * Builds the main screen's helpers.
 */
public final class ScreenFactories {
    /**
     * Private so that the class is used only through its static methods.
     */
    private ScreenFactories() {
    }

    public static PhotoPicker photoPicker(ActivityResultRegistry registry, DeviceInfo deviceInfo, Context context) {
        return new PhotoPicker(registry, deviceInfo, context);
    }

    /**
     * Each argument except host goes on to ScreenDelegate's constructor.
     */
    public static ScreenDelegate screenDelegate(Activity activity, Lifecycle lifecycle, ScreenManager screenManager,
                                                Object host, RemoteFlags featureFlags, Dispatcher stateHolder,
                                                PermissionHelper permissionHelper, AppComponent3 components,
                                                String screenName) {
        return new ScreenDelegate(activity, lifecycle, screenManager, featureFlags, stateHolder, permissionHelper,
                components, screenName);
    }

    /**
     * The three-argument ResultLauncher constructor sets kind 1, the gallery-picking role.
     */
    public static ResultLauncher resultLauncher(Activity activity, ActivityLauncher launcher, CharSequence prompt) {
        return new ResultLauncher(activity, launcher, prompt);
    }

    /** The text of a chooser's title. */
    public static CharSequence messagePrompt(Context context, int textRes) {
        // getText returns the resource as a CharSequence, keeping any styled spans.
        return context.getText(textRes);
    }
}
