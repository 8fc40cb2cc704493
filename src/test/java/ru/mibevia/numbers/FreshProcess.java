package ru.mibevia.numbers;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import unnamed.InjectorRegistry;

/**
 * Each Robolectric test creates the App anew, as a fresh process start would, but static state of
 * the app's classes outlives a test. Before each App is created, the once-per-process injector
 * configuration is opened again and WorkManager is uninitialised, as a new process would find them.
 * A test that names no server (numbers.server) before the App starts gets a closed local port, so
 * the App's start-up request stays on 127.0.0.1.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        InjectorRegistry.initialized = false;
        if (System.getProperty("numbers.server") == null) {
            System.setProperty("numbers.server", "http://127.0.0.1:1");
        }
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
