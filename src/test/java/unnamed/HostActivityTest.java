/*
 * Tests HostActivity's back handling and its saved-state registry under Robolectric. Back presses
 * go to the activity's callback group from the most recently added callback to the oldest. The
 * first callback that returns true consumes the press, and if none does the activity goes back and
 * finishes. The callback group asks nothing once the activity is stopped. Holders registered
 * through contextFor under a key get their saved Bundle back after the activity is recreated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void backPressGoesToNewestCallbackFirstThenToTheActivity() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        List<String> asked = new ArrayList<>();
        // An array lets the lambda read a value the test changes between presses.
        boolean[] firstConsumes = {true};
        activity.callbackGroup().addCallback(() -> { asked.add("first"); return firstConsumes[0]; });
        activity.callbackGroup().addCallback(() -> { asked.add("second"); return false; });

        activity.onBackPressed();
        // second was added last, so it is asked first. It declines, and first consumes the press,
        // so the activity stays.
        assertEquals(List.of("second", "first"), asked);
        assertFalse(activity.isFinishing());

        // When no callback consumes the press, the activity goes back.
        firstConsumes[0] = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callbacksAreNotAskedOnceTheActivityIsStopped() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        List<String> asked = new ArrayList<>();
        activity.callbackGroup().addCallback(() -> { asked.add("callback"); return true; });

        controller.pause().stop();
        // Once stopped, handle returns false without calling the callback.
        assertFalse(activity.callbackGroup().handle());
        assertTrue(asked.isEmpty());
    }

    @Test
    public void registeredStateComesBackAfterRecreation() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        Counter before = new Counter();
        before.count = 7;
        // The count is saved under the key screen when the activity is recreated.
        controller.get().contextFor("screen").register(before);

        controller.recreate();
        // Registered after the restore, as a screen's scope does in onCreate.
        Counter after = new Counter();
        controller.get().contextFor("screen").register(after);
        // A new holder registered under the same key after recreation gets the saved 7.
        assertEquals(7, after.count);
    }

    /**
     * A BundleStateHolder that saves count and restores it. A null Bundle, which means nothing was
     * saved, restores 0.
     */
    static final class Counter implements BundleStateHolder {
        int count;

        @Override
        public void restore(Bundle bundle) {
            count = bundle == null ? 0 : bundle.getInt("count");
        }

        @Override
        public void save(Bundle bundle) {
            bundle.putInt("count", count);
        }
    }
}
