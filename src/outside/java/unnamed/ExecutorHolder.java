/*
 * Holds two shared executor-related instances created once when the class loads.
 */
package unnamed;

public abstract class ExecutorHolder
{
    public static final ExecutorFactory primaryExecutor;
    public static final ExecutorPolicy secondaryExecutor;

    static {
        primaryExecutor = new ExecutorFactory(4);
        secondaryExecutor = new ExecutorPolicy(5);
    }
}
