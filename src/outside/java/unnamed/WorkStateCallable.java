/*
 * Callable that runs one of two checks on a WorkRunner, chosen by kind, and returns a Boolean.
 * Kind 0 answers whether execution should be skipped. Any other kind tries to move the work from
 * ENQUEUED to RUNNING and reports whether it did.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkStateCallable implements Callable {
    public final int kind;
    public final WorkRunner task;

    public  WorkStateCallable(WorkRunner taskExecutor, int i) {
        this.kind = i;
        this.task = taskExecutor;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Boolean valueOf = Boolean.TRUE;
        WorkState enqueued = WorkState.ENQUEUED;
        WorkRunner taskExecutor = this.task;
        switch (i) {
            case 0:
                WorkSpec workSpec = taskExecutor.workSpec;
                WorkState state = workSpec.state;
                String id = workSpec.workerName;
                boolean z = false;
                // Work that is not in ENQUEUED gives true after a debug log.
                if (state != enqueued) {
                    String tag = WorkRunnerLog.TAG;
                    Logger3.get().debug(tag, id + " is not in ENQUEUED state. Nothing more to do");
                    z = true;
                } else {
                    // Periodic work, or work already attempted at least once, gives true while the
                    // current time is before its next run time; in every other case the result is
                    // false. The time comes from System.currentTimeMillis, not from the runner's
                    // clock.
                    if ((workSpec.isPeriodic() || workSpec.state == enqueued && workSpec.runAttemptCount > 0)) {
                        taskExecutor.clock.getClass();
                        if (System.currentTimeMillis() < workSpec.nextRunTime()) {
                            Logger3.get().debug(WorkRunnerLog.TAG, "Delaying execution for " + id + " because it is being executed before schedule.");
                            return valueOf;
                        }
                    }
                }
                return Boolean.valueOf(z);
            default:
                WorkSpecDao workSpecDao = taskExecutor.workSpecDao;
                String str = taskExecutor.workSpecId;
                boolean z2 = false;
                // Only an ENQUEUED spec is changed: its state goes to RUNNING, the
                // RoomCalls.perform step runs on the DAO's database, the stop reason is set to
                // -256, and true is returned. A spec in any other state is left as is and gives
                // false.
                if (workSpecDao.getState(str) == enqueued) {
                    workSpecDao.setState(WorkState.RUNNING, str);
                    ((Number) RoomCalls.perform(workSpecDao.database, false, true, new CallbackLambdas(str, 27))).intValue();
                    workSpecDao.setStopReason(-256, str);
                    z2 = true;
                }
                return Boolean.valueOf(z2);
        }
    }
}
