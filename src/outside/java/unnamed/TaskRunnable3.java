/*
 * Runs one of four fixed actions, picked by the task id given to the constructor; ids other than
 * 0, 1 and 2 take the default action.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class TaskRunnable3 implements Runnable {
   public final int taskId;

   public TaskRunnable3(int taskId) {
      this.taskId = taskId;
   }

   private final void noOp() {
   }

   public final void run() {
      switch(this.taskId) {
      case 0:
         // Touches the receiver class so its static initializer runs.
         int value = AlarmManagerSchedulerBroadcastReceiver.a;
         break;
      case 1:
         CrashlyticsWorker.c();
         break;
      case 2:
         break;
      default:
         // Records the id of whichever thread runs this task, taken from Process.myTid, in
         // AndroidThreadChecker.mainThreadSystemId.
         io.sentry.android.core.internal.util.AndroidThreadChecker.mainThreadSystemId = android.os.Process.myTid();
      }

   }
}
