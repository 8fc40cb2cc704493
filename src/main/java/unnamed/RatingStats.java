/*
 * Counts how many times the rating prompt has been shown, stored in SharedPreferences under
 * rating_prompt_count.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * How often the rating prompt was shown.
 */
public final class RatingStats {
    public final SharedPreferences prefs;

    public RatingStats(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int shownCount() {
        return prefs.getInt("rating_prompt_count", 0);
    }

    public void onShown() {
        // Reads, then writes back one more: starting from an absent key (read as 0), one call
        // stores 1.
        prefs.edit().putInt("rating_prompt_count", shownCount() + 1).apply();
    }
}
