/*
 * Offers a back press to registered handlers, newest first, only while the lifecycle is at least
 * STARTED; the first handler that returns true consumes it, and the handler list is emptied when
 * the lifecycle is destroyed.
 */
package com.norlavia.android.archy.controller.back;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lib.app.arch.core.controller.back.BackButtonController;
import lib.app.arch.core.controller.back.BackHandler;

import java.util.ArrayList;
import java.util.List;

public class LifecycleAwareBackButtonController implements BackButtonController {

    public final List<BackHandler> handlers = new ArrayList<>();
    public final Lifecycle lifecycle;

    public LifecycleAwareBackButtonController(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                handlers.clear();
            }
        });
    }

    @Override public boolean handleBack() {
        // Below STARTED, and after destroy, no handler is asked and the press is reported as
        // unhandled by returning false.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            for (BackHandler handler : handlers) {
                if (handler.onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override public void addHandler(BackHandler handler) {
        // Inserting at the front makes the latest handler the first one asked.
        handlers.add(0, handler);
    }

    @Override public void removeHandler(BackHandler handler) {
        handlers.remove(handler);
    }
}
