package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;

import com.norlavia.android.metrics.analytics.dranics.send.core.SendDranicsEventsWorker;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class DranicsEventsScheduler {

    public final bo3 workManager;
    public final BooleanPref blockUntilStore;
    public final ScreenMetrics preferenceStore;
    public final long delayMillis;

    public DranicsEventsScheduler(
        bo3 workManager,
        MultiModeDelegate dranicsPreferenceModule,
        SharedPreferences preferences,
        boolean isFirstRun,
        ScreenMetrics preferenceStore,
        long delayMillis
    ) {
        this.workManager = workManager;
        this.preferenceStore = preferenceStore;
        this.delayMillis = delayMillis;
        this.blockUntilStore = new BooleanPref(preferences, "block_send_events_until", null, 3);

        if (isFirstRun) {
            if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                observeScheduledWork();
            } else {
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(26, this));
            }
        }
    }

    public final ProviderHolder enqueueWork(LoadPriority priority) {
        LinkedHashSet crollo = new LinkedHashSet();
        NetworkRequest2 other = new NetworkRequest2(null);
        Set triggers = CollectionHelpers.toSet(crollo);

        q00 constraints = new q00(other, rw1.CONNECTED, false, false, false, false, -1L, -1L, triggers);
        UploadQueue builder = new UploadQueue(SendDranicsEventsWorker.class);

        int ordinal = priority.ordinal();
        long delayMillis = this.delayMillis;

        if (ordinal == 0) {
            // no extra delay
        } else if (ordinal == 1) {
            builder.withDelay(10000L);
        } else if (ordinal == 2) {
            builder.withDelay(delayMillis);
        } else {
            Exhaustive.fail();
            return null;
        }

        ((lo3) builder.workSpec).j = constraints;
        String tag = priority.toString();
        ((LinkedHashSet) builder.tags).add(tag);
        builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
        i22 request = builder.build();

        UUID id = request.a;
        List chain = RuntimeUtils.listOf(request);

        yk0 policy = yk0.REPLACE;
        String workName = "send_dranics_events_work";

        t70 operationImpl = new ContinuationRequest(workManager, workName, policy, chain).enqueue();
        operationImpl.getClass();

        StoredPreference counter = (BooleanPref) this.preferenceStore.counter;
        counter.set(((Integer) counter.get(counter.defaultValue)).intValue() + 1);

        Objects.toString(id);
        return new ProviderHolder(id, operationImpl);
    }

    public final synchronized void schedule(LoadPriority priority) {
        priority.toString();

        bo3 workManager = this.workManager;
        WorkDatabase workDatabase = workManager.c;
        ScriptContext taskExecutor = workManager.d;
        workDatabase.getClass();
        taskExecutor.getClass();
        ZeroHolder holder = new ZeroHolder(6);
        SerialTaskQueue queue = (SerialTaskQueue) taskExecutor.executor;
        queue.getClass();
        Callback2 callback = new Callback2(holder, 4, workDatabase);
        Object o = ContinuationFactory.wrap(new MultiTaskHandler(queue, "loadStatusFuture", callback, 14)).future.get();
        o.getClass();
        List infos = (List) o;

        if (infos.size() > 1) {
            return;
        }

        if (!infos.isEmpty()) {
            ZeroHolder2 info = (ZeroHolder2) CollectionHelpers.first(infos);
            WorkState state = info.state;

            if (state == WorkState.RUNNING) {
                return;
            }

            if (state == WorkState.ENQUEUED || state == WorkState.BLOCKED) {
                String tag = (String) CollectionHelpers.firstOrNull(info.tags);
                LoadPriority existingPriority;
                if (tag == null) {
                    existingPriority = LoadPriority.NORMAL;
                } else {
                    try {
                        existingPriority = LoadPriority.valueOf(tag);
                    } catch (IllegalArgumentException e) {
                        existingPriority = LoadPriority.NORMAL;
                    }
                }

                if (existingPriority.level >= priority.level) {
                    int attemptCount = info.runAttemptCount;
                    if (attemptCount < 1) {
                        existingPriority.toString();
                        return;
                    }
                }

                existingPriority.toString();
            }
        }

        if (System.currentTimeMillis() >= ((Number) this.blockUntilStore.get(0L)).longValue()) {
            enqueueWork(priority);
        }
    }

    // Observes the work infos tagged with the worker's class name.
    public final void observeScheduledWork() {
        String name = SendDranicsEventsWorker.class.getName();
        bo3 workManager = this.workManager;
        WorkPersistence persistence = workManager.c.C();
        persistence.getClass();
        RoomObserver liveData = persistence.database.j().a(
            new String[]{"WorkTag", "WorkProgress", "workspec", "worktag"}, true,
            new TaggedWorkQuery(name, persistence));
        mj2 mapper = lo3.A;
        ScriptContext taskExecutor = workManager.d;
        Object lock = new Object();
        CollectorScope mediator = new CollectorScope();
        mediator.attach(liveData, new ObserverAdapter(taskExecutor, lock, mapper, mediator));
        ZeroHolder holder = new ZeroHolder(this);
        mediator.observe(new FunctionDelegateWrapper(holder, 1));
    }
}
