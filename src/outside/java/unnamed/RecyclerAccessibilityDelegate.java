/*
 * Routes each accessibility callback for a RecyclerView item to the delegate registered for that
 * view in delegates, and otherwise to the base behavior. Node-info setup and action handling also
 * depend on the RecyclerView: they use its layout manager only while O() is false and a layout
 * manager is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Accessibility delegate for RecyclerView items that forwards to a per-view delegate when one
 * is registered.
 */
public final class RecyclerAccessibilityDelegate extends i1 {
    // Delegates of the item views, keyed by view.
    public final WeakHashMap delegates;

    // Delegate that holds the RecyclerView.
    public final wk2 recyclerHolder;

    public RecyclerAccessibilityDelegate(wk2 recyclerHolder) {
        // Weak keys let an entry vanish once its item view is no longer strongly referenced
        // elsewhere.
        delegates = new WeakHashMap();
        this.recyclerHolder = recyclerHolder;
    }

    @Override
    public boolean a(View host, AccessibilityEvent event) {
        // Each override looks up host first; on a hit the call is forwarded unchanged and the base
        // logic does not run.
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            return itemDelegate.a(host, event);
        } else {
            // Methods a and f fall back to the framework call on a; the others fall back to super.
            return a.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public ResultChannel b(View host) {
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            return itemDelegate.b(host);
        }
        return super.b(host);
    }

    @Override
    public void h(View host, int eventType) {
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.h(host, eventType);
        } else {
            super.h(host, eventType);
        }
    }

    @Override
    public void c(View host,
            AccessibilityEvent event) {
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.c(host, event);
        } else {
            super.c(host, event);
        }
    }

    @Override
    public void d(View host, r1 info) {
        final AccessibilityNodeInfo aInfo = info.a;
        final wk2 viewHolder = recyclerHolder;
        final RecyclerView recyclerView = viewHolder.d;
        final RecyclerView recyclerView2 = viewHolder.d;
        // The layout manager fills in info first; an item delegate then adds to it, and the
        // default initialization below is skipped.
        if (!recyclerView.O() && recyclerView2.getLayoutManager() != null) {
            recyclerView2.getLayoutManager().X(host, info);
            i1 itemDelegate = (i1) delegates.get(host);
            if (itemDelegate != null) {
                itemDelegate.d(host, info);
                return;
            }
        }
        // Reached when the RecyclerView check fails or no item delegate is registered.
        a.onInitializeAccessibilityNodeInfo(host, aInfo);
    }

    @Override
    public void e(View host, AccessibilityEvent event) {
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.e(host, event);
        } else {
            super.e(host, event);
        }
    }

    @Override
    public void i(View host, AccessibilityEvent event) {
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.i(host, event);
        } else {
            super.i(host, event);
        }
    }

    @Override
    public boolean f(ViewGroup host, View child, AccessibilityEvent event) {
        // f looks up the parent ViewGroup in delegates, not the child.
        i1 itemDelegate = (i1) delegates.get(host);
        if (itemDelegate != null) {
            return itemDelegate.f(host, child, event);
        } else {
            return a.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        final wk2 recyclerViewAccessibilityDelegate = recyclerHolder;
        final RecyclerView recyclerView = recyclerViewAccessibilityDelegate.d;
        final RecyclerView recyclerView2 = recyclerViewAccessibilityDelegate.d;
        // An action handled by the item delegate, or by super when there is none, returns true at
        // once.
        if (!recyclerView.O() && recyclerView2.getLayoutManager() != null) {
            i1 itemDelegate = (i1) delegates.get(host);
            if (itemDelegate != null) {
                if (itemDelegate.g(host, action, args)) {
                    return true;
                }
            } else if (super.g(host, action, args)) {
                return true;
            }
            final kk2 n = recyclerView2.getLayoutManager().b.n;
        } else {
            // While the check fails, only super is asked.
            if (super.g(host, action, args)) {
                return true;
            }
        }
        // Anything unhandled returns false.
        return false;
    }
}
