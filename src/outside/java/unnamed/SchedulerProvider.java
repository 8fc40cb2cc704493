/*
 * Supplies a DatabaseOpenHelper through a method named getScheduler.
 */
package unnamed;

public interface SchedulerProvider {
    DatabaseOpenHelper getScheduler();
}
