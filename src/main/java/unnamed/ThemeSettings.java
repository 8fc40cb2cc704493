package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import theme.ThemeMode;
import theme.ThemeRepository;

/**
 * The app's theme as the web pages are told it: dark when the user forced the night mode, or when
 * the mode follows the system and the system is dark. As the profile's ThemeRepository: NIGHT when the
 * user forced the night mode, enabled when the dark theme is in effect.
 */
public final class ThemeSettings implements ThemeRepository {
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

    @Override
    public ThemeMode getThemeMode() {
        return isDarkThemeForced() ? ThemeMode.NIGHT : ThemeMode.DAY;
    }

    @Override
    public boolean isEnabled() {
        return isDarkTheme();
    }
}
