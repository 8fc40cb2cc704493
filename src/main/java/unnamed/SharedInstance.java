/*
 * Exposes one shared, field-less StateEvent through the static instance field.
 */
package unnamed;

public final class SharedInstance implements StateEvent {
    public final static SharedInstance instance = new SharedInstance();
}
