/*
 * Task run after a delay through the DelayedTask3 base, with kind choosing the work done on the
 * held target. Kind 0 logs user engagement for an EngagementTracker and then records a metrics
 * start time. Any other kind prepares an UploadTask, logs that it is starting and starts its
 * uploader.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedUploadTask extends DelayedTask3 {
   public final int kind;
   public final Object target;

   public DelayedUploadTask(Object target, ScheduleCallback scheduler, int kind) {
      super(scheduler);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            EngagementTracker tracker = (EngagementTracker)target;
            MainThreadController host = tracker.host;
            // ensureReady runs first because the host's context is cast and read right after it.
            host.ensureReady();
            ViewContext context = (ViewContext)host.context;
            context.appState.getClass();
            tracker.logUserEngagement(SystemClock.elapsedRealtime(), false, false);
            MetricsRecorder metrics = context.getMetrics();
            context.appState.getClass();
            // A second elapsedRealtime reading is taken; since that clock is monotonic, the
            // recorded start is never earlier than the engagement timestamp.
            metrics.recordStart(SystemClock.elapsedRealtime());
            return;
         }
         default: {
            UploadTask task = (UploadTask)target;
            task.prepare();
            Logger logger = ((ViewContext)task.owner).logger;
            // The logger is initialized before anything is logged and before the uploader starts.
            ViewContext.initialize(logger);
            logger.sink.log("Starting upload from DelayedRunnable");
            task.uploader.start();
            return;
         }
      }
   }
}
