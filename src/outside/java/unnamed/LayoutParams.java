/*
 * Holds the per-child layout settings a CoordinatorLayout reads, loaded from XML attributes or
 * copied from other params. The XML constructor reads gravity, anchor, keyline and inset edges
 * from the styleable array. If a behavior attribute is present, it instantiates that class by
 * reflection through parseBehavior and then attaches the behavior to these params. Two runtime
 * flags are exposed by index through isFlagSet.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-child-view layout parameters for the direct children of a {@link CoordinatorLayout}.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * A {@link Behavior} that the child view should obey.
     */
    public Behavior behavior;

    public final Rect insetsBounds = new Rect();

    /**
     * Returned by isFlagSet for flag 0.
     */
    public boolean didBlockInteraction;

    /**
     * Returned by isFlagSet for flag 1.
     */
    public boolean didChangeAfterNestedScroll;

    public boolean hasBehavior = false;

    public View dodgeView;

    public int offsetX;
    public int offsetY;

    public int gravity = Gravity.NO_GRAVITY;

    public int anchorGravity = Gravity.NO_GRAVITY;

    /**
     * Stays -1 when the attribute is absent, which distinguishes "no keyline" from keyline 0.
     */
    public int keyline = -1;

    public int anchorId = View.NO_ID;

    public View anchorView;

    public boolean isRegisteredForDodge;

    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices used below: 0 gravity, 1 anchor id, 2 anchor gravity, 3 behavior class name, 4
        // dodge inset edges, 5 inset edge, 6 keyline.
        final TypedArray a = context.obtainStyledAttributes(attrs, CoordinatorStyleable.LAYOUT_ATTRS);
        this.gravity = a.getInteger(0, Gravity.NO_GRAVITY);
        this.anchorId = a.getResourceId(1, View.NO_ID);

        this.anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);

        this.keyline = a.getInteger(6, -1);

        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);

        // True whenever the attribute is present, even if its string is empty; parseBehavior then
        // returns null, so behavior may still be null.
        this.hasBehavior = a.hasValue(3);

        if (hasBehavior) {
            this.behavior = parseBehavior(context, attrs, a.getString(3));
        }

        // The array is recycled before the behavior is attached, so it must not be read after this
        // point.
        a.recycle();

        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Builds a full class name from an app-relative, fully qualified or bare name and instantiates
     * it with the (Context, AttributeSet) constructor. For app package pkg, ".Foo" becomes
     * "pkg.Foo", "a.Foo" stays as is, and "Foo" gets the widget package prefix when one is set.
     */
    static Behavior parseBehavior(Context context, AttributeSet attrs,
                                  String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        final String fullName;
        if (name.startsWith(".")) {
            // Relative to the app package. Prepend the app package name.
            fullName = context.getPackageName() + name;
        } else if (name.indexOf('.') >= 0) {
            // Fully qualified package name.
            fullName = name;
        } else {
            // Assume stock behavior in this package (if we have one)
            fullName = !TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)
                    ? (CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + name)
                    : name;
        }

        try {
            // The constructor cache is created lazily on first use and is keyed by full class
            // name, so each class is looked up reflectively only once per cache.
            Map constructors = (Map) CoordinatorLayout.sConstructors.get();
            if (constructors == null) {
                constructors = new HashMap<>();
                CoordinatorLayout.sConstructors.set(constructors);
            }
            Constructor c = (Constructor) constructors.get(fullName);
            if (c == null) {
                // Passing false to forName loads the class without running its static initializers
                // yet.
                c = Class.forName(fullName, false, context.getClassLoader())
                        .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                c.setAccessible(true);
                constructors.put(fullName, c);
            }
            return (Behavior) c.newInstance(context, attrs);
        } catch (Exception e) {
            // Any failure, whether the class is missing, the constructor is missing or the
            // constructor throws, is handed on with the full class name in the message.
            ErrorUtils.rethrowAsRuntime("Could not inflate Behavior subclass " + fullName, e);
            throw null;
        }
    }

    public LayoutParams() {
        // -2 is WRAP_CONTENT, so default params wrap content in both dimensions.
        super(-2, -2);
    }

    /**
     * Only size and margins are taken from p through the superclass; gravity, anchor, behavior and
     * the other fields keep their defaults.
     */
    public LayoutParams(LayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * Any flag other than 0 or 1 reads as false rather than failing.
     */
    public final boolean isFlagSet(int flag) {
        switch (flag) {
            case 0:
                return didBlockInteraction;
            case 1:
                return didChangeAfterNestedScroll;
            default:
                return false;
        }
    }
}
