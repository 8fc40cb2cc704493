/*
 * ReflectiveBase subclass for a given class; the constructor may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveFactory extends ReflectiveBase {

    public ReflectiveFactory(Class reflectiveClass) throws NoSuchMethodException {
        super(reflectiveClass);
    }
}
