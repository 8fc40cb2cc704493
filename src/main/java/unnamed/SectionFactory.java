package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes a section's fragment through the section components and gives it its kept state.
 */
public final class SectionFactory {
    public final ComponentGroup components;
    public final int kind;
    public final StateHolder stateHolder;

    public SectionFactory(ComponentGroup components, int kind, StateHolder stateHolder) {
        this.components = components;
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    public Fragment create(SectionScreen screen) {
        Fragment fragment = components.newSection(screen.section);
        stateHolder.restore(screen.tag(), fragment);
        return fragment;
    }
}
