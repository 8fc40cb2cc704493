/*
 * A single-method interface that yields one int value.
 */
package unnamed;

public interface NumberProvider {
    int getNumber();
}
