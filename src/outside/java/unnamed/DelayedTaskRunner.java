/*
 * Runnable with two modes over a JobQueue. Mode 0 takes the pending image and status under the
 * queue's lock, sets the queue state to 3 with a start time, and runs the job if shouldProcess
 * allows it. Any other mode submits the queue's runner to its executor.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedTaskRunner implements Runnable {
    public final int mode;
    public final JobQueue owner;

    public DelayedTaskRunner(JobQueue owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ImageData image;
        int status;
        switch (this.mode) {
            case 0:
                JobQueue scheduler = this.owner;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Reading and clearing the pending pair in one locked block hands each pending
                // image to exactly one run.
                synchronized (scheduler) {
                    image = scheduler.pendingImage;
                    status = scheduler.pendingStatus;
                    scheduler.pendingImage = null;
                    scheduler.pendingStatus = 0;
                    scheduler.state = 3;
                    scheduler.startTime = uptimeMillis;
                }
                try {
                    if (JobQueue.shouldProcess(image, status)) {
                        scheduler.job.process(image, status);
                    }
                    return;
                } finally {
                    ImageData.closeQuietly(image);
                    scheduler.onJobDone();
                }
            default:
                JobQueue queue = this.owner;
                queue.executor.execute(queue.runner);
        }
    }
}
