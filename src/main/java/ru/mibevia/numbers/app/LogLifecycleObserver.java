/*
 * Logs a fixed tag through CrashLogger each time the observed lifecycle reaches ON_RESUME; the
 * fragment constructor uses the fragment's fully qualified class name as that tag.
 */
package ru.mibevia.numbers.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ru.mibevia.numbers.app.log.crash.CrashLogger;

public class LogLifecycleObserver implements LifecycleObserver {

    private final String tag;

    public LogLifecycleObserver(String tag) {

        this.tag = tag;
    }

    public LogLifecycleObserver(androidx.fragment.app.Fragment fragment) {

        this(fragment.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

        CrashLogger.log(tag);
    }

}
