package unnamed;

import java.util.ArrayList;

/**
 * A binding of App's graph that App hands on to its initializers; its listeners are dropped when
 * the lifecycle it is bound to ends (LifecycleCleaner type 1).
 */
public final class Navigator {
    public final ArrayList listeners = new ArrayList<>();
}
