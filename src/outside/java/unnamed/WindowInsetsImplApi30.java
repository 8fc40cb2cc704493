/*
 * Insets implementation for the newer platform API. The gesture and tappable-element insets are
 * read from the wrapped WindowInsets on first request, passed through Insets.c and cached in
 * fields. inset delegates to the platform's own inset and wraps the result with no root, and
 * setStableInsets ignores its argument.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends WindowInsetsImplBase {
    /**
     * These caches stay null until their getter is first called.
     */
    public Insets systemGestureInsets = null;
    public Insets mandatorySystemGestureInsets = null;
    public Insets tappableElementInsets = null;

    public WindowInsetsImplApi30(WindowInsetsCompat2 rootWindowInsetsCompat, WindowInsets windowInsets) {
        super(rootWindowInsetsCompat, windowInsets);
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        // The platform is asked only on the first call; later calls return the cached field.
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = Insets.c(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Insets.c(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Insets.c(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat2 inset(int i, int i2, int i3, int i4) {
        // A new compat object is built around the platform's inset result, with null as the second
        // argument, rather than changing this one.
        return WindowInsetsCompat2.wrap(this.platformInsets.inset(i, i2, i3, i4), null);
    }

    @Override
    public void setStableInsets(Insets insets) {
    }
}
