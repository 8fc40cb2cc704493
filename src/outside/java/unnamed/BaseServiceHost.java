/*
 * Abstract BaseEnum subclass that declares no members of its own.
 */
package unnamed;

public abstract class BaseServiceHost extends BaseEnum {}
