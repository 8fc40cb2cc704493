package unnamed;

import android.content.res.Resources;

/**
 * The theme a screen's window is styled with.
 */
public final class ThemeHolder {
    public final Resources.Theme theme;

    public ThemeHolder(Resources.Theme theme) {
        this.theme = theme;
    }
}
