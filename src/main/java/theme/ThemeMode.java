package theme;

/**
 * The app's theme mode: DAY unless the user chose the night theme.
 */
public enum ThemeMode {
    DAY,
    NIGHT
}
