/*
 * Abstract base whose subclasses supply a single no-argument run() method.
 */
package unnamed;

public abstract class ActionBase {
    public abstract void run();
}
