/*
 * Runs one of two jobs picked by kind, with its inputs in three untyped slots. Kind 0 looks up an
 * encoded image for a cache key, first in the staging entries and then on disk, checking for
 * cancellation before the lookup and for interruption after it. Any other kind loads work-spec
 * rows for an id into the caller's list and returns the spec found by that id. Any Throwable
 * leaves call() unchecked through sneakyThrow.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchingCallable implements Callable {
    /**
     * The cast to the type variable is erased, so checked exceptions are thrown without being
     * declared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws T {
        throw (T) e;
    }

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SwitchingCallable(Object job, Object requestor, Object jobParameters, int kind) {
        this.kind = kind;
        this.first = job;
        this.second = requestor;
        this.third = jobParameters;
    }

    @Override
    public final Object call() {
        try {
            switch (kind) {
                case 0: {
                    AtomicBoolean isCancellationRequestedRef = (AtomicBoolean) first;
                    StagingArea manager = (StagingArea) second;
                    CacheKey2 key = (CacheKey2) third;

                    RemoteConfigValue configValue = manager.configValue;

                    // A cancellation requested before the lookup ends the call with
                    // CancellationException.
                    if (isCancellationRequestedRef.get()) {
                        throw new CancellationException();
                    }

                    EncodedImage image = manager.entries.get(key);
                    final String keyId = key.id;
                    if (image != null) {
                        FLog.log(StagingArea.class, "Found image for %s in staging area", keyId);
                        configValue.getClass();
                    } else {
                        FLog.log(StagingArea.class, "Did not find image for %s in staging area", keyId);
                        configValue.getClass();
                        try {
                            final PooledByteBufferWrapper buffer = manager.readFromDisk(key);
                            // A key missing on disk gives a null result rather than an exception.
                            if (buffer == null) {
                                return null;
                            }
                            final CloseableReference ref = CloseableReference.of(buffer);
                            ref.getClass();
                            try {
                                image = new EncodedImage(ref);
                            } finally {
                                // The local reference is closed in finally, whether or not the
                                // EncodedImage constructor throws.
                                ref.close();
                            }
                        } catch (final Exception exception) {
                            return null;
                        } catch (final Throwable throwable) {
                            throw throwable;
                        }
                    }

                    // Thread.interrupted() clears the interrupt flag; the image is closed before
                    // InterruptedException is thrown, so no image is handed back.
                    if (Thread.interrupted()) {
                        FLog.logger.getClass();
                        if (LogHandler.isLoggable(2)) {
                            LogHandler.println(2, StagingArea.class.getSimpleName(),
                                    "Host thread was interrupted, decreasing reference count");
                        }
                        image.close();
                        throw new InterruptedException();
                    } else {
                        return image;
                    }
                }
                default: {
                    final ResourcesHolder workRunnable = (ResourcesHolder) first;
                    final ArrayList operation = (ArrayList) second;
                    final String id = (String) third;

                    final WorkDatabase workDatabase = workRunnable.workDatabase;
                    final WorkSpecDao dao = workDatabase.D();
                    dao.getClass();
                    id.getClass();

                    final Object rows =
                            TransactionRunner.perform(
                                    dao.db,
                                    true,
                                    false,
                                    new WorkSpecQuery(id, 0));
                    // The rows are appended to the list passed in second, so that list is changed
                    // as a side effect.
                    operation.addAll((List) rows);

                    return workDatabase.C().findById(id);
                }
            }
        } catch (Throwable throwable) {
            // The catch covers both cases, so InterruptedException and other checked exceptions
            // escape call() undeclared.
            throw sneakyThrow(throwable);
        }
    }
}
