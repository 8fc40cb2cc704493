/*
 * Receives two lists together when they change, and reports a name.
 */
package unnamed;

import java.util.List;

public interface NamedListConsumer {
    void onListsChanged(List first, List second);

    String getName();
}
