package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's theme as the web pages are told it: dark when the user forced the night mode, or when
 * the mode follows the system and the system is dark.
 */
public final class ThemeSettings {
    public final Context context;

    public ThemeSettings(Context context) {
        this.context = context;
    }

    public boolean isDarkThemeForced() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    public boolean isDarkTheme() {
        if (isDarkThemeForced()) {
            return true;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO && uiMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
