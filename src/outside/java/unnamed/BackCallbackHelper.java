/*
 * Wraps a Kotlin no-argument function as an Android OnBackInvokedCallback, and registers or
 * unregisters such callbacks on an OnBackInvokedDispatcher. The shared INSTANCE holds no state.
 * The Object parameters are cast, so callers must pass a dispatcher and a callback of those types
 * or get ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {

    public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();

    public final OnBackInvokedCallback createCallback(Function0 invokable) {
        invokable.getClass();
        // The function is null-checked before it is handed, with kind 2, to BackCallbackAdapter.
        return new BackCallbackAdapter(2, invokable);
    }

    /**
     * i is the priority passed straight to registerOnBackInvokedCallback; both objects are
     * null-checked through getClass before the call.
     */
    public final void registerCallback(Object obj, int i, Object obj2) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.getClass();
        OnBackInvokedCallback onBackInvokedCallback = (OnBackInvokedCallback) obj2;
        onBackInvokedCallback.getClass();
        onBackInvokedDispatcher.registerOnBackInvokedCallback(i, onBackInvokedCallback);
    }

    /**
     * The dispatcher removes by instance, so pass the same callback object that was registered.
     */
    public final void unregisterCallback(Object obj, Object obj2) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.getClass();
        OnBackInvokedCallback onBackInvokedCallback = (OnBackInvokedCallback) obj2;
        onBackInvokedCallback.getClass();
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
