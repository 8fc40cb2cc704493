package ru.mibevia.numbers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import unnamed.InjectorRegistry;

/**
 * Each Robolectric test creates the App anew, as a fresh process start would, but static state of
 * the app's classes outlives a test. Before each App is created, the once-per-process injector
 * configuration is opened again, as a new process would find it.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        InjectorRegistry.initialized = false;
    }
}
