package unnamed;

import android.content.Intent;

import java.util.HashMap;

/**
 * The listeners of a screen's results, by result code; a result whose code has a listener is given
 * to it.
 */
public final class ResultRegistry {
    public final HashMap<Integer, KeyedListener> listeners = new HashMap<>();

    public void register(int resultCode, KeyedListener listener) {
        listeners.put(resultCode, listener);
    }

    public void dispatch(int resultCode, Intent data) {
        KeyedListener listener = listeners.get(resultCode);
        if (listener != null) {
            listener.onResult(data);
        }
    }
}
