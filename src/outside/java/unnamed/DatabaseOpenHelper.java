/*
 * Closeable database helper that exposes its connection, its name and a write-ahead-logging
 * switch.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseOpenHelper extends Closeable {

  void setWriteAheadLoggingEnabled(boolean enabled);

  SqlConnection getConnection();
  String getDatabaseName();
}
