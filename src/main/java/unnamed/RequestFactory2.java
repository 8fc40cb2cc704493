/*
 * Declares a QueryFactory that also builds a Presenter from search criteria strings.
 */
package unnamed;

public interface RequestFactory2 extends QueryFactory {
    Presenter createQuery(String... searchCriteria);
}
