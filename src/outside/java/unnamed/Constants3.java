/*
 * Abstract BaseEnum subtype holding one constant, ZERO, assigned 0 in a static initializer.
 */
package unnamed;

public abstract class Constants3 extends BaseEnum {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
