/*
 * Abstract ValueAdapter whose subclasses must return a base ValueAdapter from toBase.
 */
package unnamed;

public abstract class AbstractDelegate extends ValueAdapter {
    public abstract ValueAdapter toBase();
}
