/*
 * Base for tasks that hold a dispatcher and log source from construction, plus a start time reset
 * to 0, a listener and a retry count.
 */
package unnamed;

public abstract class AbstractTask {

  public final BaseConsumer dispatcher;
  public final LogSource callback;
  public long startTime;
  public TaskListener listener;
  public int retryCount;

  public AbstractTask(BaseConsumer dispatcher, LogSource taskPriority) {
    this.dispatcher = dispatcher;
    this.callback = taskPriority;
    this.startTime = 0;
  }
}
