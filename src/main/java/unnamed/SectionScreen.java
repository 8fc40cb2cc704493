package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One section of the main screen: its fragment stands in the fragment manager under the
 * section's tag.
 */
public final class SectionScreen {
    public final Section section;
    public final ScreenManager screenManager;

    public SectionScreen(Section section, ScreenManager screenManager) {
        this.section = section;
        this.screenManager = screenManager;
    }

    public String tag() {
        return "section_" + section.name();
    }

    public Fragment fragment() {
        return screenManager.find(tag());
    }
}
