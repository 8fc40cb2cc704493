package unnamed;

/**
 * The scope an injected worker is built with: it gives the worker's work.
 */
public interface Provider3 {
    Cache2 getWorkerComponent();
}
