package unnamed;

import android.content.Intent;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/**
 * Hands an activity result to the listener waiting for its request code; each listener gets one
 * result.
 */
public final class ResultDispatcher {
    public final HashMap<Integer, Function2<Integer, Intent, ?>> listeners = new HashMap<>();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Function2<Integer, Intent, ?> listener = this.listeners.remove(requestCode);
        if (listener != null) {
            listener.invoke(resultCode, data);
        }
    }
}
