package unnamed;

import android.content.SharedPreferences;

/**
 * Counts of the Dranics send works in the "dranics" preferences: started (counter) and finished
 * (sendCount). (The screen-size role of this class is still outside the build.)
 */
public final class ScreenMetrics {
    public final BooleanPref counter;
    public final BooleanPref sendCount;

    public ScreenMetrics(SharedPreferences preferences) {
        Integer zero = 0;
        this.counter = new BooleanPref(preferences, "started_send_tasks", zero, 2);
        this.sendCount = new BooleanPref(preferences, "finished_send_tasks", zero, 2);
    }
}
