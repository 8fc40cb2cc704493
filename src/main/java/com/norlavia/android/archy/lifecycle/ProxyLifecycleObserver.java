/*
 * Turns each of the six lifecycle callbacks into the matching Lifecycle.Event and dispatches it to
 * the event sink, so code that consumes plain events can follow a lifecycle in the order it is
 * delivered. The owner argument is dropped, and ON_ANY is never dispatched.
 */
package com.norlavia.android.archy.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lib.app.arch.core.lifecycle.EventSink;

public class ProxyLifecycleObserver implements DefaultLifecycleObserver {

    public final EventSink eventSink;

    public ProxyLifecycleObserver(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override public void onDestroy(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_DESTROY);
    }

    @Override public void onResume(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override public void onPause(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override public void onStart(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_START);
    }

    @Override public void onStop(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override public void onCreate(LifecycleOwner owner) {
        eventSink.dispatch(Lifecycle.Event.ON_CREATE);
    }
}
