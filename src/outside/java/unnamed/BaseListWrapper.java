/*
 * Abstract base that passes its list directly to the ListHolder2 constructor.
 */
package unnamed;

import java.util.List;

public abstract class BaseListWrapper extends ListHolder2 {
    public BaseListWrapper(List update) {
        super(update);
    }
}
