/*
 * Abstract base that joins DatabaseOpenHelper and SchedulerProvider and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractSession implements DatabaseOpenHelper, SchedulerProvider {
}
