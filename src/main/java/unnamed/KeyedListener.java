package unnamed;

import android.content.Intent;

/**
 * A result listener: kind 1 gives the result to the upload screen's callback.
 */
public final class KeyedListener {
    public final Object callback;
    public final int kind;

    public KeyedListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onResult(Intent data) {
        ((UploadScreenCallback) callback).onResult(data);
    }
}
