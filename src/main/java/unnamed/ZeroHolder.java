package unnamed;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * Observes the Dranics send works. A work that ended failed (the send was refused or the server
 * was not reached, and its events stayed stored) is queued again with NORMAL priority, which waits
 * the configured delay.
 */
public final class ZeroHolder implements Observer<List<WorkInfo>> {
    public final DranicsEventsScheduler scheduler;

    public ZeroHolder(DranicsEventsScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        for (WorkInfo info : infos) {
            if (info.getState() == WorkInfo.State.FAILED) {
                scheduler.enqueueWork(AnimationSpeed.NORMAL);
                return;
            }
        }
    }
}
