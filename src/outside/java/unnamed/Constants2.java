/*
 * Holds one shared MultiTypeProvider, built with argument 27 when the class loads.
 */
package unnamed;

public abstract class Constants2 {

    public static final MultiTypeProvider DEFAULT;

    static {
        DEFAULT = new MultiTypeProvider(27);
    }

}
