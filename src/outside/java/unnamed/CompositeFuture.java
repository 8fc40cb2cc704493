/*
 * Combines futures produced by a list of suppliers into one Future2 whose value comes from the
 * lowest-index child that completed without error. Construction requests each child in order and
 * registers a ChildCompletionListener for it; completions reach onChildComplete, which lowers
 * currentIndex to a successful child and cancels the other children that complete, while getValue
 * and isDone read through currentChild. Child 0's error is kept and set as this future's failure
 * once every child has reported. Shared fields are guarded by this object's monitor, and the
 * completion count is an AtomicInteger.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompositeFuture extends Future2 {
    /**
     * Error of child 0, copied when it completes; applied through setFailure only when the last
     * child reports.
     */
    public Throwable failure;
    public Map failureSource;
    public final FutureSourceList sources;
    /**
     * Counts child completions; the completion that brings it up to totalCount applies any stored
     * failure.
     */
    public AtomicInteger completedCount;
    public int totalCount;
    /**
     * Index of the winning child. It starts at the child count, one past the end, so currentChild
     * returns null until some child succeeds: with 3 sources, getChild(3) fails the index < size
     * test and yields null.
     */
    public int currentIndex;
    /**
     * A slot becomes null when takeChild removes its child, and the whole list becomes null after
     * a successful cancel.
     */
    public ArrayList<Future2> children;

    public CompositeFuture(FutureSourceList sources) {
        this.sources = sources;
        super();
        // Children are requested and subscribed here, so completions may arrive before the
        // constructor returns.
        init();
    }

    /**
     * The null check on completedCount, repeated under the lock, makes the body run once per
     * instance.
     */
    private void init() {
        if (this.completedCount == null) {
            synchronized (this) {
                if (this.completedCount == null) {
                    this.completedCount = new AtomicInteger(0);
                    int size = this.sources.futures.size();
                    this.totalCount = size;
                    this.currentIndex = size;
                    this.children = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        Future2 child = (Future2) ((Supplier) this.sources.futures.get(i)).get();
                        this.children.add(child);
                        // A completion delivered during this call can lower currentIndex to i; the
                        // monitor is reentrant, so a listener on this thread can update state
                        // while init holds the lock.
                        child.addCallback(new ChildCompletionListener(this, i), CompletionQueue.DIRECT);
                        // Once child i has succeeded no higher-index child can win, so the
                        // remaining suppliers are never called. For example, with three sources,
                        // if child 1 succeeds during registration, currentIndex becomes 1 and
                        // source 2 is never requested.
                        if (this.currentIndex == i) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by each child's listener with its slot index. For example, with children 0 to 2:
     * child 2 succeeds first, so currentIndex goes from 3 to 2 and child 2 is kept; child 1 then
     * fails, currentIndex stays 2, slot 1 is emptied and child 1 is cancelled.
     */
    public static void onChildComplete(CompositeFuture composite, int i, Future2 child) {
        Future2 toCancel;
        Throwable childError;
        // The child's error is read under the child's own lock, which is released before the
        // composite lock is taken, so this method never holds both monitors at once.
        synchronized (child) {
            childError = child.error;
        }
        synchronized (composite) {
            if (childError == null && i < composite.currentIndex) {
                composite.currentIndex = i;
            }
            if (child == composite.currentChild()) {
                toCancel = null;
            } else if (child == composite.getChild(i)) {
                toCancel = composite.takeChild(i);
            } else {
                toCancel = child;
            }
        }
        // Cancellation runs after the composite lock is released.
        if (toCancel != null) {
            toCancel.cancel();
        }
        // Only child 0's outcome is recorded; if it succeeded, failure is set to null.
        if (i == 0) {
            Throwable error;
            synchronized (child) {
                error = child.error;
            }
            composite.failure = error;
            composite.failureSource = child.source;
        }
        // The last report compares equal to totalCount exactly once, so the stored failure is
        // applied at most once from here.
        if (composite.completedCount.incrementAndGet() == composite.totalCount) {
            Throwable failure = composite.failure;
            if (failure != null) {
                composite.setFailure(failure, composite.failureSource);
            }
        }
    }

    @Override // unnamed.Future2
    public final boolean cancel() {
        ArrayList<Future2> arrayList;
        synchronized (this) {
            if (!super.cancel()) {
                return false;
            }
            arrayList = this.children;
            this.children = null;
        }
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                Future2 future = arrayList.get(i);
                if (future != null) {
                    future.cancel();
                }
            }
        }
        return true;
    }

    @Override // unnamed.Future2
    public final synchronized Object getValue() {
        Future2 currentChild = currentChild();
        return currentChild != null ? currentChild.getValue() : null;
    }

    @Override // unnamed.Future2
    public final synchronized boolean isDone() {
        Future2 currentChild = currentChild();
        return currentChild != null && currentChild.isDone();
    }

    /**
     * Empties slot i and returns its former child, so a later cancel skips it; returns null when
     * the list is cleared or i is past its end.
     */
    public final synchronized Future2 takeChild(int i) {
        ArrayList<Future2> arrayList = this.children;
        return arrayList != null && i < arrayList.size() ? this.children.set(i, null) : null;
    }

    public final synchronized Future2 getChild(int index) {
        ArrayList<Future2> arrayList = this.children;
        return arrayList != null && index < arrayList.size() ? this.children.get(index) : null;
    }

    /**
     * Yields null while currentIndex still equals the child count.
     */
    public final synchronized Future2 currentChild() {
        return getChild(this.currentIndex);
    }
}
