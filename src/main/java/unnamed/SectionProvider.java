package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A section's fragment: the one the fragment manager holds (also after recreation), else a new one
 * from the factory.
 */
public final class SectionProvider {
    public final SectionFactory factory;
    public final List<SectionScreen> screens;

    public SectionProvider(SectionFactory factory, List<SectionScreen> screens) {
        this.factory = factory;
        this.screens = screens;
    }

    public SectionScreen screen(Section section) {
        return screens.get(section.ordinal());
    }

    public Fragment fragment(Section section) {
        SectionScreen screen = screen(section);
        Fragment fragment = screen.fragment();
        return fragment != null ? fragment : factory.create(screen);
    }
}
