package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;

/**
 * Two roles. Opens activities from a fragment. A section's screen router: a screen opens over the
 * current one in the section's container and goes on the back stack, so back returns to the
 * screen below.
 */
public final class FragmentRouter {
    public final Fragment fragment;
    public final FragmentManager fragmentManager;
    public final int containerId;

    public FragmentRouter(Fragment fragment) {
        this.fragment = fragment;
        this.fragmentManager = null;
        this.containerId = 0;
    }

    public FragmentRouter(FragmentManager fragmentManager, int containerId) {
        this.fragment = null;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void open(Intent intent) {
        fragment.startActivity(intent);
    }

    /**
     * The router of the section the fragment is shown in: the outermost fragment's container,
     * whichever host holds it.
     */
    public static FragmentRouter of(Fragment fragment) {
        Fragment section = fragment;
        while (section.getParentFragment() != null) {
            section = section.getParentFragment();
        }
        return new FragmentRouter(section.getParentFragmentManager(), section.getId());
    }

    /**
     * sharedElements maps each view of the current screen to its transition name on the new one;
     * null opens without shared elements.
     */
    public void open(Fragment fragment, Map<View, String> sharedElements) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            transaction.setReorderingAllowed(true);
            for (Map.Entry<View, String> element : sharedElements.entrySet()) {
                transaction.addSharedElement(element.getKey(), element.getValue());
            }
        }
        transaction.replace(containerId, fragment).addToBackStack(null).commit();
    }

    public void back() {
        fragmentManager.popBackStack();
    }
}
