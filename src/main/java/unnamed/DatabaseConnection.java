/*
 * Closeable database handle that reports whether it is open and prepares SQL statements from text.
 */
package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    boolean isOpen();

    SqlStatement prepareStatement(String sql);
}
