package theme;

/**
 * The app's theme as the screens colour their bars by it: the chosen mode, and whether the dark
 * theme is in effect.
 */
public interface ThemeRepository {
    ThemeMode getThemeMode();

    boolean isEnabled();
}
