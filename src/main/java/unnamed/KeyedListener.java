package unnamed;

import android.content.Intent;

/**
 * A result listener: gives the result to its screen's callback (kind 0 the detail screen's, kind 1
 * the upload screen's).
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
