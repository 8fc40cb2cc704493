package lib.app.arch.core.interact.task;

/**
 * Picks the tasks whose callbacks run.
 */
public interface ItemPredicate<T> {

    boolean test(T task);
}
