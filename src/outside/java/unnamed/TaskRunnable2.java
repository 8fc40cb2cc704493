/*
 * A single Runnable type that carries three untyped slots and an id; run() casts the slots
 * according to the id and does one of thirteen unrelated jobs. Cases 0, 1, 4 and 11 write an
 * image, cancel work by name, load an emoji font and start queued work. Cases 2, 3, 5 and 7 to 10
 * forward the slots to library helpers, and the default case hands an object and the name
 * trace.json to a Sentry cache. Cases 11 and 6 work as a pair: starting a worker schedules a new
 * instance with id 6, which cleans up and notifies listeners when the worker's future completes.
 * Slots that do not match the id fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable2 implements Runnable {

    public final int id;
    public final Object instance1;
    public final Object instance2;
    public final Object instance3;

    public TaskRunnable2(final Object instance1,
            final Object instance2,
            final Object instance3, final int id) {
        this.instance1 = instance1;
        this.instance2 = instance2;
        this.instance3 = instance3;
        this.id = id;
    }


    @Override
    public void run() {
        // Ids outside 0 to 11 fall to the default case, so any other number is treated as the
        // trace case.
        switch(this.id){
            case 0:{
                StreamWriter streamWriter = (StreamWriter)instance1;
                Cache binaryResource = (Cache)instance2;
                ImagePayload encodedImage = (ImagePayload) instance3;

                ApiRegistry binaryResourceFormatter = streamWriter.registry;

                // Rejects a null cache before writing. If writeTo throws, the finally block still
                // releases and then closes the image.
                binaryResource.getClass();
                try {
                    streamWriter.writeTo(binaryResource, encodedImage);
                } finally {
                    encodedImage.getClass();
                    binaryResourceFormatter.release(binaryResource, encodedImage);
                    encodedImage.close();
                }

            } break;
            case 1: {
                // Slots: the database, the name to match, and the collector that cancellation goes
                // through.
                WorkDatabase database = (WorkDatabase) this.instance1;
                String name = (String) this.instance2;
                Collector collector = (Collector) this.instance3;
                WorkSpecStore store = database.C();
                // Collects, in one transaction, the work ids matched by name and cancels each one;
                // an empty result cancels nothing.
                for (String workSpecId : (List<String>) TransactionRunner.runInTransaction(store.db,
                        true,
                        false,
                        new DatabaseQueryFunction(name, 22))) {
                    CoroutineSupport.cancelWork(collector, workSpecId);
                }

                return;
            }
            case 2:
                // Cases 2, 3, 5 and 7 to 10 only forward the three slots, cast to the helper's
                // parameter types, and do no work of their own.
                ConfigGetParameterHandler.a((ConfigSource) this.instance1, (String) this.instance2, (ConfigContainer) this.instance3);
                break;
            case 3:
                CrashlyticsCore.i((CrashlyticsCore) this.instance1, (Throwable) this.instance2, (Map) this.instance3);
                break;
            case 4:
                // The slot order differs here: the future is the second slot and the pool the
                // third.
                PhotoPickerHelper helper = (PhotoPickerHelper) instance1;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) instance3;
                InjectorHolder future = (InjectorHolder) instance2;
                // Any failure is caught here, including the missing-provider exception thrown just
                // below; the future receives it and the pool is shut down.
                try {
                    EmojiFontProvider bootstrapFontRequest = AndroidResourceUtils.findEmojiFontProvider(helper.context);
                    if (bootstrapFontRequest == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        //Устанавливаем в загрузчик наш экзекутор, который будет связан с LoadCallback
                        FontMetadataLoader loader = (FontMetadataLoader) bootstrapFontRequest.loader;
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }

                        ((MetadataLoader) bootstrapFontRequest.loader).loadFont(new LoadCallback(future, threadPoolExecutor));
                    }
                } catch (Throwable e) {
                    future.setException(e);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 5:
                EnhancedIntentService.a((EnhancedIntentService) this.instance1, (Intent) this.instance2, (CompletionCallback) this.instance3);
                break;
            case 6: {
                ExecutionTracker this_tracker = (ExecutionTracker)this.instance1;
                // Slots: the tracker, the finished future and the runner that produced it, as set
                // up in case 11.
                ResultFuture worker_future = (ResultFuture)this.instance2;
                WorkerRunner workerRunner = (WorkerRunner)this.instance3;
                // Stays true when get() is interrupted or the worker failed, because those
                // exceptions are swallowed.
                boolean reschedule = true;
                try {
                    // Declares the checked exceptions that get() may throw
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    reschedule = (Boolean) worker_future.delegate.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                synchronized (this_tracker.lock) {
                    WorkId workId = WorkIds.from(workerRunner.workSpec);
                    String workSpecId = workId.workSpecId;
                    // A runner is removed only if it is still this one, so a newer runner
                    // registered for the same id stays in place.
                    if (this_tracker.getRunner(workSpecId) == workerRunner) {
                        this_tracker.removeRunner(workSpecId);
                    }
                    WorkLogger.get().debug(ExecutionTracker.TAG, ExecutionTracker.class.getSimpleName() + " " + workSpecId
                            + " executed; reschedule = " + reschedule);
                    // Listeners are called in list order while tracker.lock is held, with the size
                    // read once.
                    ArrayList listeners = this_tracker.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((WorkCompletionListener) listener).onExecuted(workId, reschedule);
                    }
                }
                break;
            }
            case 7:
                SessionManager.a((SessionManager) this.instance1, (Context) this.instance2, (PerfSession) this.instance3);
                break;
            case 8:
                TransportManager.f((TransportManager) this.instance1, (GaugeMetric) this.instance2, (ApplicationProcessState) this.instance3);
                break;
            case 9:
                TransportManager.c((TransportManager) this.instance1, (TraceMetric) this.instance2, (ApplicationProcessState) this.instance3);
                break;
            case 10:
                TransportManager.d((TransportManager) this.instance1, (NetworkRequestMetric) this.instance2, (ApplicationProcessState) this.instance3);
                break;
            case 11: {
                // Slots: a holder that supplies the tracker, and the WorkItem to start.
                final ProgressHolder holder = (ProgressHolder) this.instance1;
                WorkItem item = (WorkItem) this.instance2;
                ExecutionTracker tracker = (ExecutionTracker) holder.tracker;
                WorkId workId = item.workId;
                String workSpecId = workId.workSpecId;
                ArrayList tags = new ArrayList<>();
                SqlDatabase database = tracker.workDatabase;
                WorkSpecQuery query = new WorkSpecQuery(tracker, tags, workSpecId, 1);
                // The same tags list goes to the query here and to the runner builder below.
                WorkSpecRecord workSpec = (WorkSpecRecord) database.callInTransaction(new TransactionBody(20, query));
                // A missing spec is logged, and a TrackerTask(23) for the id is posted on the
                // background executor.
                if (workSpec == null) {
                    WorkLogger.get().warning(ExecutionTracker.TAG, "Didn't find WorkSpec for id " + workId);
                    ((BackgroundExecutor) tracker.taskExecutor.executor).execute(new TrackerTask(tracker, 23, workId));
                } else {
                    synchronized (tracker.lock) {
                        boolean running = false;
                        synchronized (tracker.lock) {
                            if (tracker.getRunner(workSpecId) != null) {
                                running = true;
                            }
                        }
                        if (running) {
                            Set items = (Set) tracker.workItems.get(workSpecId);
                            // Whenever this code registers a runner, it also stores a one-item set
                            // for it, so next() finds an item. A matching generation just joins
                            // that set; a different one posts a TrackerTask instead.
                            if (((WorkItem) items.iterator().next()).workId.generation == workId.generation) {
                                items.add(item);
                                WorkLogger.get().debug(ExecutionTracker.TAG, "Work " + workId + " is already enqueued for processing");
                            } else {
                                ((BackgroundExecutor) tracker.taskExecutor.executor).execute(new TrackerTask(tracker, 23, workId));
                            }
                            // Returns inside the lock, which skips the processing log below.
                            return;
                        }
                        // Also declined when the stored spec's generation differs from the
                        // requested one, e.g. spec generation 2 against a work id of generation 1.
                        if (workSpec.generation != workId.generation) {
                            ((BackgroundExecutor) tracker.taskExecutor.executor).execute(new TrackerTask(tracker, 23, workId));
                            return;
                        }
                        Context context = tracker.context;
                        WorkConfiguration configuration = tracker.configuration;
                        WorkTaskExecutor taskExecutor = tracker.taskExecutor;
                        WorkDatabase workDatabase = tracker.workDatabase;
                        RunnerBuilder builder = new RunnerBuilder();
                        builder.configuration = configuration;
                        builder.taskExecutor = taskExecutor;
                        builder.foregroundProcessor = tracker;
                        builder.workDatabase = workDatabase;
                        builder.workSpec = workSpec;
                        builder.tags = tags;
                        builder.appContext = context.getApplicationContext();
                        // The builder's fields are copied from the tracker, which also serves as
                        // the foreground processor.
                        WorkerRunner runner = new WorkerRunner(builder);
                        DispatcherContext dispatcher = (DispatcherContext) runner.taskExecutor.dispatcher;
                        // The runner executes on its task executor's dispatcher, combined with a
                        // new ParentJob.
                        ContextElement runContext = ContextScope.plus(dispatcher, new ParentJob(null));
                        ResultFuture runFuture = FutureLaunch.launch(
                                new LaunchSpec(runContext, StartMode.DEFAULT, new RunnerBlock(runner, null, 1), 13));
                        // Case 6 handles completion on the background executor. The runner and its
                        // one-item set are stored before the lock is released.
                        runFuture.addListener(new TaskRunnable2(tracker, runFuture, runner, 6),
                                (BackgroundExecutor) tracker.taskExecutor.executor);
                        tracker.runners.put(workSpecId, runner);
                        HashSet newItems = new HashSet<>();
                        newItems.add(item);
                        // Replaces any earlier set for the id with one that holds only this item.
                        tracker.workItems.put(workSpecId, newItems);
                    }
                    WorkLogger.get().debug(ExecutionTracker.TAG, ExecutionTracker.class.getSimpleName() + ": processing " + workId);
                }
                return;
            }

            default:
                final io.sentry.cache.e cache = (io.sentry.cache.e) this.instance1;
                final io.sentry.o6 transaction = (io.sentry.o6) this.instance2;
                final io.sentry.s3 scope = (io.sentry.s3) this.instance3;

                // With no object given, a new one is built from two fields of scope.q, its t field
                // is set to auto, and it goes to cache.c under the same name, trace.json.
                if (transaction == null) {
                    final io.sentry.l requestDetail = scope.q;
                    final io.sentry.o6 newTransaction = new io.sentry.o6((io.sentry.protocol.w)
                            requestDetail.b, (io.sentry.q6) requestDetail.c_2, "default", null);
                    newTransaction.t = "auto";
                    cache.c(newTransaction, "trace.json");
                } else {
                    cache.c(transaction, "trace.json");
                }

                break;
        }
    }
}
