/*
 * Bundles several unrelated jobs on seven untyped fields. Most methods cast a field to the type
 * they need, so on a given instance only methods whose casts match what was stored work; the
 * others throw ClassCastException. One group counts total, slow and frozen frames per activity
 * from a FrameMetricsAggregator behind a lock. get assembles an UploadRunner from providers, and
 * getItems and release forward to a wrapped Presenter and pass its items to an attached function.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.pushclient.migration.MigrationException;
import com.norlavia.android.pushclient.migration.v1.NorlaviaUnregisterMethod;
import com.norlavia.android.survey.api.SurveySendResponseMethod;
import com.norlavia.android.survey.data.SurveyResponse;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.vin.nativescreen.model.ReportsNetworkModel;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

public final class NpsSurveyManager implements Presenter, ValueSource {

    public Object appContext;
    public Object settings;
    public Object eventLog;
    public Object frameMap;
    public Object store;
    public Object listener;
    public Object clockSource;

    /**
     * appHelper is the only argument that is not null-checked. clockSource starts as a fresh
     * JsonConverterFactory.
     */
    public NpsSurveyManager(Context context, AppController appController, GalleryBridge galleryBridge, Map map, AppHelper appHelper, TaskWrapper taskWrapper) {
        context.getClass();
        appController.getClass();
        galleryBridge.getClass();
        map.getClass();
        taskWrapper.getClass();
        this.appContext = context;
        this.settings = appController;
        this.eventLog = galleryBridge;
        this.frameMap = map;
        this.store = appHelper;
        this.listener = taskWrapper;
        this.clockSource = new JsonConverterFactory();
    }

    public void trackActivity(Activity activity) {
        // The lock from listener is held for the whole body and released on both paths: the catch
        // closes it before rethrowing and keeps any close failure as suppressed.
        io.sentry.ISentryLifecycleToken token = ((io.sentry.util.AutoClosableReentrantLock) this.listener).acquire();
        try {
            if (isFrameTrackingEnabled()) {
                postToMainThread(new io.sentry.android.core.c(this, activity, 0), "FrameMetricsAggregator.add");
                // Stats are stored in frameMap, a WeakHashMap keyed by activity, only when they
                // are non-null; weak keys let a finished activity be collected.
                io.sentry.android.core.d frameStats = collectFrameStats();
                if (frameStats != null) {
                    ((WeakHashMap) this.frameMap).put(activity, frameStats);
                }
            }
        } catch (Throwable th) {
            try {
                token.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        token.close();
    }

    @Override
    public void attach(ThrowingFunction throwingFunction) {
        this.listener = throwingFunction;
    }

    /**
     * Returns null when tracking is off and zero counts when no totals array exists. Otherwise it
     * sums frameArrays[0], index 0 being FrameMetricsAggregator's total-duration slot.
     */
    public io.sentry.android.core.d collectFrameStats() {
        if (!isFrameTrackingEnabled() || !((Boolean) ((io.sentry.util.LazyEvaluator) this.clockSource).getValue()).booleanValue()) {
            return null;
        }
        SparseIntArray[] frameArrays = (SparseIntArray[]) ((FrameMetricsAggregator) ((io.sentry.util.LazyEvaluator) this.appContext).getValue()).getMetrics();
        int i = 0;
        if (frameArrays == null || frameArrays.length <= 0 || frameArrays[0] == null) {
            return new io.sentry.android.core.d(0, 0, 0);
        }
        int total = 0;
        int slow = 0;
        int frozen = 0;
        // keys are frame durations in ms, values are frame counts
        while (i < frameArrays[0].size()) {
            int keyAt = frameArrays[0].keyAt(i);
            int valueAt = frameArrays[0].valueAt(i);
            total += valueAt;
            // A frame over 700 ms counts as frozen only, one from 17 to 700 ms as slow, and
            // shorter ones only toward total. For entries {10:50, 20:3, 800:1} that gives total
            // 54, slow 3, frozen 1.
            if (keyAt > 700) {
                frozen += valueAt;
            } else if (keyAt > 16) {
                slow += valueAt;
            }
            i++;
        }
        return new io.sentry.android.core.d(total, slow, frozen);
    }

    /**
     * True only when the lazy flag in clockSource is true, frame tracking is enabled in the
     * options, and performance V2 is disabled.
     */
    public boolean isFrameTrackingEnabled() {
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.settings;
        return ((Boolean) ((io.sentry.util.LazyEvaluator) this.clockSource).getValue()).booleanValue() && sentryAndroidOptions.isEnableFramesTracking() && !sentryAndroidOptions.isEnablePerformanceV2();
    }

    @Override
    public Object get() {
        Context context = (Context) ((ProviderRef) this.appContext).get();
        BackendLookup backendLookup = (BackendLookup) ((ProviderRef) this.settings).get();
        LocalEventStore eventStore = (LocalEventStore) ((ProviderRef) this.eventLog).get();
        NumberPlateScreenController controller = (NumberPlateScreenController) ((ProviderFactory) this.frameMap).get();
        Executor executor = (Executor) ((ProviderRef) this.store).get();
        LocalEventStore guardStore = (LocalEventStore) ((ProviderRef) this.listener).get();
        TickSource primaryTicks = new TickSource(15);
        TickSource secondaryTicks = new TickSource(14);
        LocalEventStore metricsStore = (LocalEventStore) ((ProviderRef) this.clockSource).get();
        return new UploadRunner(context, backendLookup, eventStore, controller, executor, guardStore, primaryTicks, secondaryTicks, metricsStore);
    }

    @Override
    public List getItems() {
        return ((Presenter) this.settings).getItems();
    }

    @Override
    public Set getKeys() {
        return (Set) this.eventLog;
    }

    /**
     * Runs the task inline on the main thread. From any other thread it wraps the task in a d1
     * with the task name and posts that to the Handler in handlerHolder.a. Any Throwable is
     * swallowed, and a warning is logged only when taskName is non-null.
     */
    public void postToMainThread(Runnable runnable, String taskName) {
        try {
            if (!io.sentry.android.core.internal.util.AndroidThreadChecker.getInstance().isMainThread()) {
                io.sentry.android.core.n0 handlerHolder = (io.sentry.android.core.n0) this.store;
                io.sentry.android.core.d1 task = new io.sentry.android.core.d1(this, runnable, taskName, 1);
                Handler handler = (Handler) handlerHolder.a;
                handler.post(task);
            } else {
                runnable.run();
            }
        } catch (Throwable unused) {
            if (taskName != null) {
                ((SentryAndroidOptions) this.settings).getLogger().log(io.sentry.SentryLevel.WARNING, "Failed to execute ".concat(taskName));
            }
        }
    }

    @Override
    public void release() {
        Presenter presenter = (Presenter) this.settings;
        List items = presenter.getItems();
        if (!ContextScope.hasItems(items)) {
            this.frameMap = System.currentTimeMillis();
            this.store = items;
            presenter.release();
            return;
        }
        System.currentTimeMillis();
        Consumer consumer = (Consumer) ((NumberPlateScreenController) this.clockSource).holder;
        String key = (String) this.appContext;
        consumer.getClass();
        key.getClass();
        ThrowingFunction throwingFunction = (ThrowingFunction) this.listener;
        if (throwingFunction != null) {
            throwingFunction.invoke(items);
        }
    }

}
