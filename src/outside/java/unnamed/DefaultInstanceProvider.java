/*
 * Declares one method that returns a default instance as a ur1.
 */
package unnamed;

public interface DefaultInstanceProvider {
    ur1 getDefaultInstanceForType();
}
