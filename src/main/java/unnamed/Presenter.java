/*
 * Contract over QueryResult for taking a callback and being released.
 */
package unnamed;

public interface Presenter extends QueryResult {
    void attach(ThrowingFunction callback);

    void release();
}
