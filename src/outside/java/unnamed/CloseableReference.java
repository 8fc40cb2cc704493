/*
 * Reference-counted handle to a value that is released once every handle sharing it has been
 * closed. Each handle owns one count on a shared holder: the first handle is created with the
 * value and its releaser, and every clone joins the same holder and adds one. close is idempotent
 * per handle and drops one count; at zero the value is detached, passed to the releaser and
 * removed from the shared live-object tally. A handle that is garbage-collected while still open
 * is logged, reported to its leak handler and then closed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.SharedReference$NullReferenceException;

import java.io.Closeable;
import java.util.IdentityHashMap;

public final class CloseableReference implements Cloneable, Closeable
{
    public static final CloseableReleaser DEFAULT_RELEASER;
    public static final CallbackHub DEFAULT_LEAK_HANDLER;
    public boolean closed;
    public final wv leakHandler;
    public final ty2 sharedReference;
    public final Throwable stackTrace;

    static {
        DEFAULT_RELEASER = new CloseableReleaser(22);
        DEFAULT_LEAK_HANDLER = new CallbackHub(23);
    }

    public CloseableReference(final Object o, final no2 releaser, final wv leakHandler, final Throwable stackTrace, final boolean b) {
        this.closed = false;
        this.sharedReference = new ty2(o, releaser, b);
        this.leakHandler = leakHandler;
        this.stackTrace = stackTrace;
    }

    /**
     * Joins an existing shared holder: its count must already be above zero, otherwise the holder
     * is treated as released and NullReferenceException is thrown; on success the count rises by
     * one.
     */
    public CloseableReference(final ty2 sharedReference, final wv leakHandler, final Throwable stackTrace) {
        boolean valid = false;
        this.closed = false;
        sharedReference.getClass();
        this.sharedReference = sharedReference;
        synchronized (sharedReference) {
            final int refCount;
            synchronized (sharedReference) {
                refCount = sharedReference.b;
                if (refCount > 0) {
                    valid = true;
                }
            }
            if (!valid) {
                throw new SharedReference$NullReferenceException("Null shared reference");
            }
            // Example: a holder at count 1 goes to 2, so closing either handle leaves the value
            // alive.
            sharedReference.b = refCount + 1;
        }
        this.leakHandler = leakHandler;
        this.stackTrace = stackTrace;
    }

    public static boolean isValid(final CloseableReference closeableReference) {
        return closeableReference != null && closeableReference.isOpen();
    }

    public static CloseableReference of(final Closeable closeable) {
        return create(closeable, CloseableReference.DEFAULT_RELEASER, CloseableReference.DEFAULT_LEAK_HANDLER);
    }

    public static CloseableReference create(final Object o, final no2 releaser, final wv leakHandler) {
        // A null value yields a null reference rather than a handle, so callers must check the
        // result.
        if (o == null) {
            return null;
        }
        leakHandler.d();
        if (!(o instanceof Bitmap)) {
            final boolean sized = o instanceof SizedCloseableSource;
        }
        return new CloseableReference(o, releaser, leakHandler, null, true);
    }

    public static CloseableReference cloneOrNull(final CloseableReference closeableReference) {
        if (closeableReference != null) {
            return closeableReference.tryClone();
        }
        return null;
    }

    public static void closeSafely(final CloseableReference closeableReference) {
        if (closeableReference != null) {
            closeableReference.close();
        }
    }

    public synchronized boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void close() {
        // Marking closed under this handle's lock first makes a second close return early, so the
        // shared count drops only once per handle.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        final ty2 sharedReference = this.sharedReference;
        final int remaining;
        synchronized (sharedReference) {
            final int refCount;
            final boolean valid;
            synchronized (sharedReference) {
                refCount = sharedReference.b;
                valid = refCount > 0;
            }
            if (!valid) {
                throw new SharedReference$NullReferenceException("Null shared reference");
            }
            m51.e(refCount > 0);
            // Example: two handles at count 2; the first close leaves 1 and returns, the second
            // reaches 0 and releases the value.
            remaining = --sharedReference.b;
        }
        if (remaining == 0) {
            final Object value;
            synchronized (sharedReference) {
                value = sharedReference.a;
                sharedReference.a = null;
            }
            if (value != null) {
                final no2 releaser = sharedReference.c;
                if (releaser != null) {
                    releaser.a(value);
                }
                // The tally maps each live value, by identity, to how many holders track it; a
                // missing entry is only logged, a count of 1 removes the entry and higher counts
                // drop by one.
                final IdentityHashMap liveObjects = ty2.d;
                synchronized (liveObjects) {
                    final Integer count = (Integer)liveObjects.get(value);
                    if (count == null) {
                        zl0.i("SharedReference", "No entry in sLiveObjects for value of type %s", value.getClass());
                    }
                    else if (count.intValue() == 1) {
                        liveObjects.remove(value);
                    }
                    else {
                        liveObjects.put(value, count.intValue() - 1);
                    }
                }
            }
        }
    }

    /**
     * Acts only for handles never closed: logs the identity hashes and value type, hands the
     * holder and creation trace to the leak handler, then closes so the shared count is still
     * released.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (this.closed) {
                    return;
                }
            }
            final Object value = this.sharedReference.a();
            zl0.h("DefaultCloseableReference", "Finalized without closing: %x %x (type = %s)", System.identityHashCode(this), System.identityHashCode(this.sharedReference), (value == null) ? null : value.getClass().getName());
            final wv leakHandler = this.leakHandler;
            if (leakHandler != null) {
                leakHandler.i(this.sharedReference, this.stackTrace);
            }
            this.close();
        }
        finally {
            super.finalize();
        }
    }

    public final synchronized Object get() {
        // Reading after close is rejected by this check before the value is fetched, and a null
        // value fails at the getClass dereference.
        m51.j(!this.closed);
        final Object value = this.sharedReference.a();
        value.getClass();
        return value;
    }

    @Override
    public final CloseableReference clone() {
        m51.j(this.isOpen());
        // A new creation trace is captured only when this handle kept one, so trace collection
        // stays on or off across clones.
        return new CloseableReference(this.sharedReference, this.leakHandler, (this.stackTrace != null) ? new Throwable() : null);
    }

    public CloseableReference tryClone() {
        synchronized (this) {
            // Checking and cloning under the same lock keeps a concurrent close from slipping
            // between them, and a closed handle yields null instead of an exception.
            return this.isOpen() ? this.clone() : null;
        }
    }
}
