package unnamed;

import java.util.Collection;

/**
 * A list of shown photos (Photo2) whose plates are updated in place after a correction is sent.
 */
public interface PlateListProvider {
    Collection getItems();
}
