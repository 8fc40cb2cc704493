/*
 * Receives a task's open, error and next-value events, each paired with the task it came from.
 */
package unnamed;

public interface StateSink {

    void onOpen(Task task);

    void onError(Task task, BackgroundError backgroundError);

    void onNext(Task task, Object value);
}
