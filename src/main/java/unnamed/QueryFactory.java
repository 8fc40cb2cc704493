/*
 * Contract for building one query result from any number of query strings.
 */
package unnamed;

public interface QueryFactory {
    QueryResult createQuery(String... queries);
}
