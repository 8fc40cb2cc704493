/*
 * Adapts the six DefaultLifecycleObserver callbacks to a single PhotoAlbumSession entry point, so
 * the session only has to handle Lifecycle.Event values. Each callback makes exactly one
 * onLifecycleEvent call, ignores the owner argument and does nothing else. Events arrive only
 * after the observer has been added to a Lifecycle.
 */
package com.norlavia.android.archy.lifecycle.activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lifecyclesession.PhotoAlbumSession;

// Forwards every lifecycle callback to the session as the matching Lifecycle.Event.
public class ProxyLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Receives every forwarded event and is fixed at construction. A null session fails on the
     * first callback.
     */
    public final PhotoAlbumSession listener;

    public ProxyLifecycleObserver(PhotoAlbumSession listener) {
        this.listener = listener;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        listener.onLifecycleEvent(Lifecycle.Event.ON_START);
    }
}
