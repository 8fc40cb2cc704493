/*
 * Abstract operations on a list held inside a message object at a given field offset, with two
 * shared implementations kept as static instances.
 */
package unnamed;

import java.util.List;

public abstract class ListFieldAccessor {
    public static final UnsafeListAccessor unsafeImpl = new UnsafeListAccessor();
    public static final SafeListAccessor safeImpl = new SafeListAccessor();

    public abstract void makeImmutableListAt(long offset, Object message);

    public abstract void mergeListsAt(long offset, Object message, Object other);

    public abstract List listAt(long offset, Object message);
}
