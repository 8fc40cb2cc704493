package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.reflect.KClass;

/**
 * Switches the main screen's sections: shows the opened section's fragment, keeps the back order,
 * and tells the screen's UI (the checked bottom item) and the host (its back handling).
 */
public final class SectionNavigator {
    public final KClass<Section> type;
    public final SectionProvider provider;
    public final SectionBackStack backStack;
    public NavigationCallback uiCallback;
    public NavigationCallback hostCallback;
    public Section current;

    public SectionNavigator(KClass<Section> type, SectionProvider provider, SectionBackStack backStack) {
        this.type = type;
        this.provider = provider;
        this.backStack = backStack;
    }

    public static void open(SectionNavigator navigator, Section section) {
        navigator.open(section, true);
    }

    /**
     * The section the fragment manager already shows (after recreation), else the first one.
     */
    public void start() {
        for (SectionScreen screen : provider.screens) {
            Fragment fragment = screen.fragment();
            if (fragment != null && !fragment.isHidden()) {
                current = screen.section;
                notifyOpened(current);
                return;
            }
        }
        open(Section.values()[0], true);
    }

    public void open(Section section, boolean remember) {
        if (section == current) {
            return;
        }
        SectionScreen screen = provider.screen(section);
        // Screens a section opened over itself close when another section opens.
        FragmentManager fragmentManager = screen.screenManager.fragmentManager;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment fragment = provider.fragment(section);
        switcher().show(screen, fragment, provider.screens);
        if (remember) {
            backStack.push(current, section);
        }
        current = section;
        notifyOpened(section);
    }

    /**
     * Back first closes a screen a section opened over itself (the fragment back stack), then goes
     * to the section opened before; false when there is none.
     */
    public boolean back() {
        FragmentManager fragmentManager = provider.screen(Section.values()[0]).screenManager.fragmentManager;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        Section previous = backStack.pop();
        if (previous == null) {
            return false;
        }
        open(previous, false);
        return true;
    }

    private ScreenSwitcher switcher() {
        return provider.factory.components.switcher();
    }

    private void notifyOpened(Section section) {
        if (uiCallback != null) {
            uiCallback.onSectionOpened(this, section);
        }
        if (hostCallback != null) {
            hostCallback.onSectionOpened(this, section);
        }
    }
}
