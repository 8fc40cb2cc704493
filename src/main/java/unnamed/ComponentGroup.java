package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Two roles. Kind 0, the main screen's sections: the first section's fragment is given, the
 * others come from the section factory; the launching intent's args go to every new section
 * fragment. Kind 1, the onboarding's router parts: the onboarding screen's view, the router action
 * and the analytics.
 */
public final class ComponentGroup {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public ComponentGroup(ScreenSwitcher switcher, List<SectionScreen> screens, HostActivity activity, Bundle args,
                          Fragment firstSection, ActivityAction sectionFactory) {
        this.kind = 0;
        this.first = switcher;
        this.second = screens;
        this.third = activity;
        this.fourth = args;
        this.fifth = firstSection;
        this.sixth = sectionFactory;
    }

    public ComponentGroup(LifecycleBoundView view, RouterAction action, OnboardAnalytics analytics) {
        this.kind = 1;
        this.first = view;
        this.second = action;
        this.third = analytics;
    }

    /** Kind 0: a new fragment for the section, holding the launching intent's args. */
    public Fragment newSection(Section section) {
        Fragment fragment;
        if (section.ordinal() == 0 && fifth != null) {
            // The given first section is used once; after that it is made anew like the others.
            fragment = (Fragment) fifth;
            fifth = null;
        } else {
            fragment = ((ActivityAction) sixth).create(section);
        }
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putAll((Bundle) fourth);
        fragment.setArguments(args);
        return fragment;
    }

    public ScreenSwitcher switcher() {
        return (ScreenSwitcher) first;
    }
}
