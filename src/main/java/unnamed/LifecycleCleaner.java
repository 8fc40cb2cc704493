package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;

/**
 * One observer class covers three kinds of cleanup on destroy. Each constructor fixes the type.
 * Type 0, the archy screens' role, dismisses the screen's dialogs. Types 1 (a Navigator's
 * listeners) and 2 (a Scheduler's web client listeners) stand in
 * src/outside/java/unnamed/LifecycleCleaner.java until those classes compile, and join this file
 * then.
 */
public final class LifecycleCleaner implements DefaultLifecycleObserver {
    // Selects what onDestroy releases.
    public final int type;

    /**
     * For type 0 this is a HashSet of dialogs.
     */
    public final Object target;

    public LifecycleCleaner(Lifecycle lifecycle) {
        this.type = 0;
        this.target = new HashSet<>();
        lifecycle.addObserver(this);
    }

    /**
     * This constructor does not register with any lifecycle. onDestroy runs only if the observer
     * is added elsewhere.
     */
    public LifecycleCleaner() {
        this.type = 0;
        this.target = new HashSet<>();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        for (DialogInterface dialog : (HashSet<DialogInterface>) target) {
            dialog.dismiss();
        }
    }
}
