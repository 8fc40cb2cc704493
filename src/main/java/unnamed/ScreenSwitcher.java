package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ru.mibevia.numbers.R;

/**
 * Shows one section's fragment in the section container and hides the others; a fragment not yet
 * added is added under its section's tag. history records the sections it showed.
 */
public final class ScreenSwitcher {
    public final ScreenManager screenManager;
    public final SectionHistory history = new SectionHistory();
    public int containerId = R.id.section_container;

    public ScreenSwitcher(ScreenManager screenManager) {
        this.screenManager = screenManager;
    }

    public void show(SectionScreen screen, Fragment fragment, Iterable<SectionScreen> all) {
        FragmentTransaction transaction = screenManager.fragmentManager.beginTransaction();
        for (SectionScreen other : all) {
            Fragment shown = other.fragment();
            if (shown != null && shown != fragment && !shown.isHidden()) {
                transaction.hide(shown);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, screen.tag());
        }
        transaction.commitNow();
    }
}
