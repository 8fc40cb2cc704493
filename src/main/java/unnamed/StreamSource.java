/*
 * Supplies an InputStream on demand and declares FileNotFoundException when it cannot be opened.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface StreamSource {
   InputStream openStream() throws FileNotFoundException;
}
