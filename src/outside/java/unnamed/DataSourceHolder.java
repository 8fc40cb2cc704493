/*
 * Holder that also exposes a DataSource.
 */
package unnamed;

public interface DataSourceHolder extends Holder {
    DataSource dataSource();
}
