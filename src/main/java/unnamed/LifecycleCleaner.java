/*
 * Lifecycle observer whose onDestroy releases one kind of resource, chosen by type. Type 0
 * dismisses every dialog in its own set, type 1 clears a navigator's listeners, and any other type
 * clears listener lists on a scheduler's web chrome client and web view client. The lifecycle and
 * lifecycle-plus-scheduler constructors register this object as an observer. The navigator and
 * no-argument constructors do not register it.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.archy.web.client.ArchyWebChromeClient;

import java.util.HashSet;

public final class LifecycleCleaner implements DefaultLifecycleObserver {
    // Selects what onDestroy releases.
    public final int type;

    public final Object target;

    /**
     * The dialog set starts empty, so onDestroy dismisses nothing until dialogs are put into
     * target.
     */
    public LifecycleCleaner(Lifecycle lifecycle) {
        this.type = 0;
        this.target = new HashSet<>();
        lifecycle.addObserver(this);
    }

    public LifecycleCleaner(Navigator navigator) {
        this.type = 1;
        this.target = navigator;
    }

    /**
     * Both arguments are null-checked through getClass before the observer is registered.
     */
    public LifecycleCleaner(Lifecycle lifecycle, Scheduler scheduler) {
        this.type = 2;
        lifecycle.getClass();
        scheduler.getClass();
        this.target = scheduler;
        lifecycle.addObserver(this);
    }

    public LifecycleCleaner() {
        this.type = 0;
        this.target = new HashSet<>();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.type) {
            case 0:
                for (DialogInterface dialog : (HashSet<DialogInterface>) target) {
                    dialog.dismiss();
                }
                break;
            case 1:
                ((Navigator) target).listeners.clear();
                break;
            default:
                // Here the target is a Scheduler whose clients pair holds the chrome client first
                // and the web view client second. Both are cast, so other types there throw
                // ClassCastException.
                owner.getClass();

                KindHolder holder = ((Scheduler) this.target).clients;
                ((ArchyWebChromeClient) holder.first).progressListeners.clear();

                AppWebViewClient value = (AppWebViewClient) holder.second;
                value.urlHandlers.clear();
                value.stateListeners.clear();
                value.pageHandlers.clear();
                break;
        }
    }
}
