/*
 * Registers one callback under its task type in both of the executor's callback registries when
 * the lifecycle resumes and unregisters it on pause; host, type and callback are public fields
 * that must be set before the first resume.
 */
package com.norlavia.android.archy.interact;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.app.arch.bg.BgExecutor;
import lib.app.arch.bg.Interactable;
import lib.app.arch.bg.task.BgTask;

@Deprecated
public class SingleBgTaskInteractor<T extends Interactable<V>, V> implements DefaultLifecycleObserver {

    public BgExecutor host;
    public Class<T> type;
    public BgTask<T, V> callback;

    @Override public void onResume(LifecycleOwner owner) {
        host.getClassCallbacks().register(type, callback);
        host.getKeyCallbacks().register(type, callback);
    }

    @Override public void onPause(LifecycleOwner owner) {
        host.getClassCallbacks().unregister(type, callback);
        host.getKeyCallbacks().unregister(type, callback);
    }
}
