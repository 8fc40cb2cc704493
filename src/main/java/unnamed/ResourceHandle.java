package unnamed;

/**
 * A held resource that ResourceHolder2 closes through its target provider; its close throws no
 * checked exception.
 */
public interface ResourceHandle {
    void close();
}
