package unnamed;

/**
 * A worker's injected scope: gives the part that does the worker's job (ArchyInjectWorker).
 */
public interface Provider3 {
    Delegate provide();
}
