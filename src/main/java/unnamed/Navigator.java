package unnamed;

import java.util.ArrayList;

/**
 * A binding of App's graph that App hands on to its initializers; a LifecycleCleaner of type 1
 * clears its listeners when told of a destroy.
 */
public final class Navigator {
    public final ArrayList listeners = new ArrayList<>();
}
