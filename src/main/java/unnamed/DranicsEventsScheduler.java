/*
 * Keeps one unique WorkManager job that runs SendDranicsEventsWorker once a network connection
 * exists. schedule inspects the current work under the unique name. It returns early when that
 * work is running, or when queued work at an equal or higher level has not been attempted yet.
 * Otherwise, unless the stored block-until time lies in the future, it calls enqueueWork.
 * enqueueWork replaces any existing request with one whose initial delay follows the priority
 * ordinal, and increments a counter preference. On first run the constructor starts observing work
 * tagged with the worker's class name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.norlavia.android.metrics.analytics.dranics.send.core.SendDranicsEventsWorker;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class DranicsEventsScheduler {

    public final WorkManager workManager;
    /**
     * Holds an epoch-millis time that schedule compares with System.currentTimeMillis; it is read
     * with a default of 0, which never blocks.
     */
    public final BooleanPref blockUntilStore;
    public final ViewStateHolder2 preferenceStore;
    /**
     * Initial delay used only for priorities whose ordinal is 2.
     */
    public final long delayMillis;

    public DranicsEventsScheduler(
        WorkManager workManager,
        MultiModeDelegate dranicsPreferenceModule,
        SharedPreferences preferences,
        boolean isFirstRun,
        ViewStateHolder2 preferenceStore,
        long delayMillis
    ) {
        this.workManager = workManager;
        this.preferenceStore = preferenceStore;
        this.delayMillis = delayMillis;
        this.blockUntilStore = new BooleanPref(preferences, "block_send_events_until", null, 3);

        if (isFirstRun) {
            // LiveData observers must be registered on the main thread, so off that thread the
            // work is handed to a runnable posted to the main looper.
            if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                observeScheduledWork();
            } else {
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(26, this));
            }
        }
    }

    public final ProviderHolder enqueueWork(AnimationSpeed priority) {
        Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SendDranicsEventsWorker.class);

        int ordinal = priority.ordinal();
        long delayMillis;

        // Ordinal 0 runs with no delay, 1 waits 10 s and 2 uses the configured delay; with
        // delayMillis 60000, an ordinal-2 request waits at least a minute before it can run.
        if (ordinal == 0) {
            // no extra delay
            delayMillis = 0L;
        } else if (ordinal == 1) {
            delayMillis = 10000L;
        } else if (ordinal == 2) {
            delayMillis = this.delayMillis;
        } else {
            throw new IllegalStateException("unknown priority " + priority);
        }

        builder.setConstraints(constraints);
        // The priority's name is stored as a tag so that schedule can recover it later with
        // AnimationSpeed.valueOf.
        String tag = priority.toString();
        builder.addTag(tag);
        builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
        OneTimeWorkRequest request = builder.build();

        UUID id = request.getId();

        // REPLACE cancels whatever work already holds this unique name and installs the new
        // request, so repeated calls keep a single send job.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        String workName = "send_dranics_events_work";

        Operation operationImpl = workManager.enqueueUniqueWork(workName, policy, request);
        operationImpl.getClass();

        BooleanPref counter = (BooleanPref) this.preferenceStore.delegate;
        // Each enqueue adds one to the integer stored behind preferenceStore's delegate, starting
        // from that preference's default value.
        counter.set(((Integer) counter.get(counter.defaultValue)).intValue() + 1);

        Objects.toString(id);
        return new ProviderHolder(id, operationImpl);
    }

    /**
     * get() blocks until WorkManager answers, so this call stalls its thread; synchronized keeps
     * the check and the enqueue together for concurrent callers.
     */
    public final synchronized void schedule(AnimationSpeed priority) throws ExecutionException, InterruptedException {
        priority.toString();

        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("send_dranics_events_work").get();
        infos.getClass();

        if (infos.size() > 1) {
            return;
        }

        if (!infos.isEmpty()) {
            WorkInfo info = infos.get(0);
            WorkInfo.State state = info.getState();

            // Work that is already running is left alone rather than replaced.
            if (state == WorkInfo.State.RUNNING) {
                return;
            }

            if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.BLOCKED) {
                // The queued work's priority is the tag that names one.
                AnimationSpeed existingPriority = AnimationSpeed.NORMAL;
                // The first tag that parses as an AnimationSpeed name wins; other tags, such as
                // the worker class name WorkManager adds, throw and are skipped, and NORMAL is
                // assumed when none match.
                for (String tag : info.getTags()) {
                    try {
                        existingPriority = AnimationSpeed.valueOf(tag);
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                    break;
                }

                // Queued work at the same or higher level that has not yet run already covers this
                // call: queued level 2 against requested level 1 returns here, but a request with
                // an attempt count of 1 or more gets replaced.
                if (existingPriority.level >= priority.level) {
                    int attemptCount = info.getRunAttemptCount();
                    if (attemptCount < 1) {
                        existingPriority.toString();
                        return;
                    }
                }

                existingPriority.toString();
            }
        }

        // A stored block-until time one hour ahead makes every call in that hour enqueue nothing.
        if (System.currentTimeMillis() >= ((Number) this.blockUntilStore.get(0L)).longValue()) {
            enqueueWork(priority);
        }
    }

    // Observes the work infos tagged with the worker's class name.
    public final void observeScheduledWork() {
        String name = SendDranicsEventsWorker.class.getName();
        workManager.getWorkInfosByTagLiveData(name).observeForever(new ZeroHolder(this));
    }
}
