/*
 * Drives DranicsEventsScheduler against a real WorkManager backed by Robolectric. The scheduler
 * keeps a single unique send work: it replaces the queued work only with one of higher urgency,
 * and it enqueues nothing while the block_send_events_until time in its preferences is in the
 * future. Started sends are counted in the same preferences, and the queued work must require a
 * connected network.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One queued send work at a time; a more urgent one replaces it, a blocked period enqueues nothing. */
@RunWith(RobolectricTestRunner.class)
public class DranicsEventsSchedulerTest {

    @Test
    public void moreUrgentWorkReplacesTheQueuedOneAndABlockStopsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The helper returns the process-wide WorkManager and initializes it on first use only.
        WorkManager workManager = workManager(context);
        SharedPreferences prefs = context.getSharedPreferences("dranics", 0);
        // The same preferences go to the scheduler and to ViewStateHolder2, so the block written
        // below is seen by the scheduler.
        DranicsEventsScheduler scheduler = new DranicsEventsScheduler(workManager, null, prefs, false, new ViewStateHolder2(prefs), 60000L);

        scheduler.schedule(AnimationSpeed.NORMAL);
        // QUICKENED outranks the queued NORMAL work, so it replaces it and becomes the second
        // started task.
        scheduler.schedule(AnimationSpeed.QUICKENED);
        // The queued QUICKENED work outranks NORMAL and has not run, so it stays.
        scheduler.schedule(AnimationSpeed.NORMAL);
        // Blocks sending for one hour (3,600,000 ms) from now, so the IMMEDIATE request that
        // follows enqueues nothing.
        prefs.edit().putLong("block_send_events_until", System.currentTimeMillis() + 3600000L).commit();
        scheduler.schedule(AnimationSpeed.IMMEDIATE);

        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("send_dranics_events_work").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(infos.get(0).getTags().contains("QUICKENED"));
        // Only the first NORMAL request and the QUICKENED replacement started work, giving 2.
        assertEquals(2, prefs.getInt("started_send_tasks", 0));
        // Room refuses the main thread.
        NetworkType network = Executors.newSingleThreadExecutor().submit(() -> ((WorkManagerImpl) workManager).getWorkDatabase()
                .workSpecDao().getWorkSpec(infos.get(0).getId().toString()).constraints.getRequiredNetworkType()).get();
        // The network constraint is read from the work's stored spec on another thread, and it
        // must be CONNECTED.
        assertEquals(NetworkType.CONNECTED, network);
    }

    private static WorkManager workManager(Context context) {
        try {
            // getInstance throws IllegalStateException until WorkManager has been initialized, and
            // the catch below handles that first call.
            return WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(context, new Configuration.Builder().build());
            return WorkManager.getInstance(context);
        }
    }
}
