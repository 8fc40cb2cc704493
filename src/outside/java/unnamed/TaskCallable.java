/*
 * Runs one background job chosen by kind, casting target and argument to the types that kind
 * expects; a mismatched pair throws ClassCastException. Kind 0 evicts a cache and drops its keys
 * from the index. Kinds 1–3 and 12 delegate to Firebase or Sentry helpers, and kind 4 loads a
 * Lottie composition from an asset. Kind 6 applies a worker's outcome to the work database and
 * returns whether the work was rescheduled. Kinds 7–11 serialise a Sentry object into bytes, and
 * any other kind turns a screenshot bitmap into PNG bytes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import io.sentry.ILogger;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class TaskCallable implements Callable<Object> {
    private final int kind;
    private final Object target;
    private final Object argument;

    public TaskCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        int kind = this.kind;
        Object result = null;
        boolean reschedule = false;
        switch (kind) {
            case 0:
                CacheManager cacheManager = (CacheManager) this.target;
                Cache cache = (Cache) this.argument;
                // getClass() is a null check, so a null cache fails before anything is evicted.
                cache.getClass();
                cacheManager.store.evict(cache);
                CacheIndex cacheIndex = cacheManager.index;
                // The lock makes the removals from entries and pendingEntries one step for any
                // other code that takes the same lock.
                synchronized (cacheIndex.lock) {
                    try {
                        ArrayList keys = Durations.keysOf(cache);
                        for (int i = 0; i < keys.size(); i++) {
                            String key = (String) keys.get(i);
                            cacheIndex.entries.remove(key);
                            cacheIndex.pendingEntries.remove(key);
                        }
                    } catch (IOException e) {
                        AppConfigurator appConfigurator = cacheIndex.errorListener;
                        e.getMessage();
                        appConfigurator.getClass();
                    }
                }
                return null;
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) this.target, (ConfigContainer) this.argument);
            case 2:
                return FcmBroadcastProcessor.b((Context) this.target, (Intent) this.argument);
            case 3:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
            case 4:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                String assetName = (String) this.argument;
                CompositionResult compositionResult;
                // When x is set, the asset name also forms the cache key, e.g. intro.json gives
                // asset_intro.json. Otherwise the key passed is null.
                if (lottieAnimationView.x) {
                    Context context = lottieAnimationView.getContext();
                    HashMap taskCache = CompositionFactory.taskCache;
                    compositionResult = CompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
                } else {
                    compositionResult = CompositionFactory.fromAsset(lottieAnimationView.getContext(), assetName, null);
                }
                return compositionResult;
            case 6:
                WorkOutcome outcome = (WorkOutcome) this.target;
                cp3 workerWrapper = (cp3) this.argument;
                lo3 workSpec = workerWrapper.a;
                String workSpecId = workerWrapper.c;
                po3 workSpecDao = workerWrapper.i;
                // A success outcome is applied only while the stored state is known; a null state
                // leaves the result false.
                if (outcome instanceof SuccessOutcome) {
                    WorkerResult workerResult = ((SuccessOutcome) outcome).result;
                    WorkState state = workSpecDao.c(workSpecId);
                    fo3 progressDao = workerWrapper.h.B();
                    progressDao.getClass();
                    Coroutines.execute(progressDao.a, false, true, new DatabaseQueryFunction(workSpecId, 19));
                    if (state != null) {
                        // Only a RUNNING spec has its result applied. Another unfinished state is
                        // backed off with b(-512) and reported as rescheduled, and a finished
                        // state is left alone.
                        if (state == WorkState.RUNNING) {
                            String description = workerWrapper.l;
                            if (workerResult instanceof SuccessResult) {
                                String successTag = WorkerLogs.TAG;
                                Logger3.get().info(successTag, "Worker result SUCCESS for " + description);
                                // When workSpec.b() holds, workerWrapper.c() takes over instead of
                                // a final state being written; the failure branch below does the
                                // same.
                                if (workSpec.b()) {
                                    workerWrapper.c();
                                } else {
                                    // The order here is to mark the spec SUCCEEDED, store its
                                    // output data, then release dependents.
                                    workSpecDao.h(WorkState.SUCCEEDED, workSpecId);
                                    DataMap output = ((SuccessResult) workerResult).output;
                                    output.getClass();
                                    Coroutines.execute(workSpecDao.a, false, true, new ResultUpdate(output, 2, workSpecId));
                                    long currentTimeMillis = System.currentTimeMillis();
                                    ma0 dependencyDao = workerWrapper.j;
                                    // A dependent is enqueued only if it is BLOCKED and the
                                    // dependency query returns true. Every enqueued dependent gets
                                    // the one timestamp taken before the loop.
                                    for (String dependent : (List<String>) dependencyDao.a(workSpecId)) {
                                        if (workSpecDao.c(dependent) == WorkState.BLOCKED && (Boolean) Coroutines.execute(dependencyDao.a, true, false, new DatabaseQueryFunction(dependent, 4))) {
                                            String enqueueTag = WorkerLogs.TAG;
                                            Logger3.get().info(enqueueTag, "Setting status to enqueued for ".concat(dependent));
                                            workSpecDao.h(WorkState.ENQUEUED, dependent);
                                            workSpecDao.g(currentTimeMillis, dependent);
                                        }
                                    }
                                }
                            } else if (!(workerResult instanceof RetryResult)) {
                                String failureTag = WorkerLogs.TAG;
                                Logger3.get().info(failureTag, "Worker result FAILURE for " + description);
                                if (workSpec.b()) {
                                    workerWrapper.c();
                                } else {
                                    workerWrapper.d(workerResult);
                                }
                            } else {
                                String retryTag = WorkerLogs.TAG;
                                Logger3.get().info(retryTag, "Worker result RETRY for " + description);
                                // A retry backs off through b(-256) and makes the call return
                                // true.
                                workerWrapper.b(-256);
                                reschedule = true;
                            }
                        } else if (!state.isFinished()) {
                            workerWrapper.b(-512);
                            reschedule = true;
                        }
                    }
                } else if (outcome instanceof FailureOutcome) {
                    // A FailureOutcome goes straight to d without reading the stored state, and
                    // the call returns false.
                    workerWrapper.d(((FailureOutcome) outcome).result);
                } else {
                    // An outcome of any other type ends in CoroutineMarker.fail(); if that
                    // returns, the call yields null.
                    if (!(outcome instanceof InterruptedOutcome)) {
                        CoroutineMarker.fail();
                        return result;
                    }
                    int reason = ((InterruptedOutcome) outcome).reason;
                    // Only a y equal to Boolean.TRUE backs off with the interruption reason. A
                    // null or FALSE y falls through to the state check.
                    if (Objects2.areEqual(workSpec.y, Boolean.TRUE)) {
                        String interruptTag = WorkerLogs.TAG;
                        Logger3.get().debug(interruptTag, "Worker " + workSpec.c + " was interrupted. Backing off.");
                        workerWrapper.b(reason);
                        reschedule = true;
                    } else {
                        WorkState currentState = workSpecDao.c(workSpecId);
                        // A missing or finished spec is left untouched and false is returned.
                        // Otherwise the spec is set back to ENQUEUED, the reason is recorded, e is
                        // given -1 and true is returned.
                        if (currentState == null || currentState.isFinished()) {
                            String idleTag = WorkerLogs.TAG;
                            Logger3.get().debug(idleTag, "Status for " + workSpecId + " is " + currentState + " ; not doing any work");
                        } else {
                            String rescheduleTag = WorkerLogs.TAG;
                            Logger3.get().debug(rescheduleTag, "Status for " + workSpecId + " is " + currentState + "; not doing any work and rescheduling for later execution");
                            workSpecDao.h(WorkState.ENQUEUED, workSpecId);
                            workSpecDao.i(reason, workSpecId);
                            workSpecDao.e(-1L, workSpecId);
                            reschedule = true;
                        }
                    }
                }
                // Tells the caller whether the work was rescheduled. For example, a RETRY result
                // or an interrupted unfinished spec gives true, and a SUCCEEDED spec gives false.
                result = Boolean.valueOf(reschedule);
                return result;
            case 7:
                io.sentry.f1 serializer = (io.sentry.f1) this.target;
                io.sentry.i4 payload = (io.sentry.i4) this.argument;
                // Kinds 7–11 share one shape. The serializer writes the payload through a buffered
                // writer using charset io.sentry.t4.d into an in-memory stream, whose bytes are
                // returned.
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.t4.d))) {
                    serializer.a(payload, writer);
                    return stream.toByteArray();
                }
            // Same as kind 7, for a client report payload.
            case 8:
                io.sentry.f1 serializer2 = (io.sentry.f1) this.target;
                io.sentry.clientreport.b payload2 = (io.sentry.clientreport.b) this.argument;
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.t4.d))) {
                    serializer2.a(payload2, writer);
                    return stream.toByteArray();
                }
            case 9:
                io.sentry.f1 serializer3 = (io.sentry.f1) this.target;
                io.sentry.m6 payload3 = (io.sentry.m6) this.argument;
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.t4.d))) {
                    serializer3.a(payload3, writer);
                    return stream.toByteArray();
                }
            case 10:
                io.sentry.f1 serializer4 = (io.sentry.f1) this.target;
                io.sentry.h5 payload4 = (io.sentry.h5) this.argument;
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.t4.d))) {
                    serializer4.a(payload4, writer);
                    return stream.toByteArray();
                }
            case 11:
                io.sentry.f1 serializer5 = (io.sentry.f1) this.target;
                io.sentry.l5 payload5 = (io.sentry.l5) this.argument;
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Writer writer = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.t4.d))) {
                    serializer5.a(payload5, writer);
                    return stream.toByteArray();
                }
            case 12:
                io.sentry.android.core.o0 owner = (io.sentry.android.core.o0) this.target;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.argument;
                // Kind 12 passes the owner's l field and the options to s0.c and returns what it
                // gives.
                return io.sentry.android.core.s0.c(owner.l, sentryAndroidOptions);
            default:
                // Every kind not matched above, 5 included, takes this screenshot path.
                ScreenshotEventProcessor processor = (ScreenshotEventProcessor) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                ILogger iLogger = processor.l.getLogger();
                // A bitmap that is already recycled yields null and logs nothing.
                if (!bitmap.isRecycled()) {
                    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                        // PNG is lossless, so quality 0 loses no detail. The bitmap is recycled
                        // right after, so the caller must not draw it again.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        bitmap.recycle();
                        // An empty stream means compression wrote nothing, so null is returned
                        // with a debug line.
                        if (stream.size() > 0) {
                            result = stream.toByteArray();
                        } else {
                            iLogger.log(io.sentry.SentryLevel.DEBUG, "Screenshot is 0 bytes, not attaching the image.");
                        }
                    } catch (Throwable th) {
                        // Any failure, recycling included, is logged at ERROR and the call returns
                        // null.
                        iLogger.log(io.sentry.SentryLevel.ERROR, "Compressing bitmap failed.", th);
                    }
                }
                return result;
        }
    }
}
