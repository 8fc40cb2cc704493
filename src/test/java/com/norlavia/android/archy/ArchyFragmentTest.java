/*
 * Runs two Robolectric tests of ArchyFragment inside a bare HostActivity subclass. The first
 * checks that a back press visits the fragment's callbacks newest first and then the activity's,
 * and that a removed fragment is no longer asked. The second registers a BundleStateHolder through
 * the fragment's injector in createView and checks that its value reaches the fresh holder after
 * the activity is recreated.
 */
package com.norlavia.android.archy;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.BundleStateHolder;
import unnamed.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class ArchyFragmentTest {

    @Test
    public void backGoesToTheFragmentNewestFirstThenToTheActivityOnceTheViewIsGone() {
        ArrayList<String> asked = new ArrayList<>();
        HostActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getBackButtonController().addCallback(() -> asked.add("activity"));
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Both fragment callbacks return false, because add returns true, so the press passes on
        // to the next callback in the chain.
        screen.getBackButtonController().addCallback(() -> !asked.add("older"));
        screen.getBackButtonController().addCallback(() -> !asked.add("newer"));

        activity.onBackPressed();
        assertEquals(Arrays.asList("newer", "older", "activity"), asked);

        asked.clear();
        // commitNow removes the fragment at once, so the next press no longer reaches its
        // callbacks.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        activity.onBackPressed();
        assertEquals(Arrays.asList("activity"), asked);
    }

    @Test
    public void stateOfTheViewComesBackAfterTheActivityIsRecreated() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Screen screen = new Screen();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, "screen").commitNow();
        screen.query.value = "x777xx77";

        // Recreation builds a new Screen whose createView registers a new Query, so only save and
        // restore under the "query" key carry the value across.
        controller.recreate();

        Screen recreated = (Screen) controller.get().getSupportFragmentManager().findFragmentByTag("screen");
        assertEquals("x777xx77", recreated.query.value);
    }

    public static final class Host extends HostActivity {
    }

    public static final class Screen extends ArchyFragment {
        Query query;

        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            query = new Query();
            getInjector("search").register(query);
            return new FrameLayout(requireContext());
        }
    }

    static final class Query implements BundleStateHolder {
        String value;

        @Override
        public void restore(Bundle bundle) {
            // A null bundle clears value rather than keeping an earlier one.
            value = bundle != null ? bundle.getString("query") : null;
        }

        @Override
        public void save(Bundle bundle) {
            bundle.putString("query", value);
        }
    }
}
