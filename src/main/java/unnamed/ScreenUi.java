/*
 * Holds either the main screen's view references (kind 0, from the four-view constructor) or just
 * a kind plus a selected flag. Which fields are set depends on the constructor used. Two static
 * methods map between Section values and bottom navigation item ids.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.keyboard.KeyboardLayout;

/**
 * Two roles. The main screen's views: the section container, the overlay, the keyboard and the
 * bottom navigation. Kind 11: the bottom navigation's selection state, whose listener runs the
 * add-photo action.
 */
public final class ScreenUi {
    public final int kind;
    public ViewGroup sectionContainer;
    public FrameLayout overlayContainer;
    public KeyboardLayout keyboardLayout;
    public BottomNavigationView navigationView;
    public boolean selected;
    public SelectionAction listener;

    public ScreenUi(ViewGroup sectionContainer, FrameLayout overlayContainer, KeyboardLayout keyboardLayout,
                    BottomNavigationView navigationView) {
        // Kind 0 marks the view-holding form; in it selected stays false and listener stays null.
        this.kind = 0;
        this.sectionContainer = sectionContainer;
        this.overlayContainer = overlayContainer;
        this.keyboardLayout = keyboardLayout;
        this.navigationView = navigationView;
    }

    public ScreenUi(int kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }

    /**
     * Any section other than PROFILE and VIN_REPORT maps to the search item, so SEARCH and any
     * other constant land there.
     */
    public static int itemId(Section section) {
        switch (section) {
            case PROFILE:
                return R.id.navigation_profile;
            case VIN_REPORT:
                return R.id.navigation_vin_report;
            default:
                return R.id.navigation_search;
        }
    }

    /**
     * The reverse of itemId for the three known items; any other id gives null, so callers must
     * handle an unknown item.
     */
    public static Section sectionOf(int itemId) {
        if (itemId == R.id.navigation_profile) {
            return Section.PROFILE;
        }
        if (itemId == R.id.navigation_vin_report) {
            return Section.VIN_REPORT;
        }
        if (itemId == R.id.navigation_search) {
            return Section.SEARCH;
        }
        return null;
    }
}
