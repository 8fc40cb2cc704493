/*
 * Passes the outcome of a font request to a FontCallback, first recording it on the shared
 * FontLoadState. The state is marked resolved on both success and failure before the callback
 * runs.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackWrapper extends ContextScope {
    public final FontLoadState fontRequest;
    public final FontCallback callback;

    public FontCallbackWrapper(FontLoadState fontRequest, FontCallback callback) {
        this.fontRequest = fontRequest;
        this.callback = callback;
    }

    @Override
    public final void onFontFailed(int reason) {
        FontLoadState request = this.fontRequest;
        // Resolved is set before the callback, so code reached from onFailed already sees the
        // request as finished.
        request.resolved = true;
        FontCallback callback = this.callback;
        callback.onFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontLoadState request = this.fontRequest;
        // Applies the requested style to the retrieved typeface and stores the result on the
        // state, so the callback and later readers get the same styled font.
        request.font = Typeface.create(typeface, request.style);
        request.resolved = true;
        callback.onLoaded(request.font, false);
    }
}
