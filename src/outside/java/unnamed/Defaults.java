/*
 * Abstract EventCallback with a zero constant; loading it constructs a DefaultHelper.
 */
package unnamed;

public abstract class Defaults implements EventCallback {

    public static final int DEFAULT_VALUE = 0;

    static {
        new DefaultHelper();
    }

}
