/*
 * Runs each event as an EventTask of kind 1 on its own one-thread executor, one event at a time.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher2 implements EventCallback {
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    @Override
    public final void onEvent(EventData event) {
        this.executor.submit(new EventTask(event, 1));
    }
}
