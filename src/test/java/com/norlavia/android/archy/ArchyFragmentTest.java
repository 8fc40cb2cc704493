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
        screen.getBackButtonController().addCallback(() -> !asked.add("older"));
        screen.getBackButtonController().addCallback(() -> !asked.add("newer"));

        activity.onBackPressed();
        assertEquals(Arrays.asList("newer", "older", "activity"), asked);

        asked.clear();
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        activity.onBackPressed();
        assertEquals(Arrays.asList("activity"), asked);
    }

    public static final class Host extends HostActivity {
    }

    public static final class Screen extends ArchyFragment {
        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            return new FrameLayout(requireContext());
        }
    }
}
