package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Options menu of a screen bound to its activity. No screen of the app puts items into it, so it
 * adds none and consumes no selection.
 */
public final class MenuPresenter {
    public Activity activity;

    public MenuPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }
}
