/*
 * Single-method contract for supplying a value of any type on demand.
 */
package unnamed;

public interface ValueProvider {

	Object provideValue();
}
