package ru.mibevia.numbers.search;

import static org.junit.Assert.assertNotNull;

import android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void showsTheSearchScreen() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        SearchFragment fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView().findViewById(ru.mibevia.numbers.R.id.editable_plate));
    }
}
