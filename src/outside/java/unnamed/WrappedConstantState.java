/*
 * Supplies drawables in one of two modes chosen by constructor. Wrapping another ConstantState
 * (kind 0), it forwards theme and configuration queries, and each newDrawable returns a fresh
 * WrappedDrawable around a fresh inner drawable from the wrapped state. Holding a StaticDrawable
 * (kind 1), it reports no changing configurations, returns that same drawable from newDrawable(),
 * and leaves the other calls to the platform defaults.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final int kind;
    public final Object wrapped;

    public WrappedConstantState(StaticDrawable drawable) {
        super();
        kind = 1;
        wrapped = drawable;
    }

    public WrappedConstantState(Drawable.ConstantState wrapped) {
        super();
        kind = 0;
        this.wrapped = wrapped;
    }

    @Override
    public boolean canApplyTheme() {
        switch (kind) {
            case 0: {
                return ((Drawable.ConstantState) wrapped).canApplyTheme();
            }
            default: {
                return super.canApplyTheme();
            }
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (kind) {
            case 0: {
                return ((Drawable.ConstantState) wrapped).getChangingConfigurations();
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch (kind) {
            case 0: {
                WrappedDrawable drawable = new WrappedDrawable(null);
                drawable.inner = ((Drawable.ConstantState) wrapped).newDrawable(res);
                // Pointing the inner drawable at the wrapper's callback passes its invalidation
                // and scheduling requests through the wrapper.
                drawable.inner.setCallback(drawable.callback);
                return drawable;
            }
            default: {
                // The platform default for this overload calls newDrawable(), so this also yields
                // the held StaticDrawable.
                return super.newDrawable(res);
            }
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (kind) {
            case 0: {
                WrappedDrawable drawable = new WrappedDrawable(null);
                drawable.inner = ((Drawable.ConstantState) wrapped).newDrawable();
                drawable.inner.setCallback(drawable.callback);
                return drawable;
            }
            default: {
                // Every call returns the same instance, so a state change on it is seen by all of
                // its users.
                return (StaticDrawable) wrapped;
            }
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (kind) {
            case 0: {
                WrappedDrawable drawable = new WrappedDrawable(null);
                drawable.inner = ((Drawable.ConstantState) wrapped).newDrawable(res, theme);
                drawable.inner.setCallback(drawable.callback);
                return drawable;
            }
            default: {
                return super.newDrawable(res, theme);
            }
        }
    }
}
