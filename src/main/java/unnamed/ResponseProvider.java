/*
 * Interface for any source that hands back an AlertDialog when asked.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

public interface ResponseProvider {
    AlertDialog getResponse();
}
