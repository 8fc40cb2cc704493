/*
 * A coroutine context element that names the Room invalidation tracker's refresh work. It passes
 * the shared DEFAULT_CONTEXT to its parent, and equality and hashing use only its name.
 */
package unnamed;

public final class RoomInvalidationRefreshName extends ContextElement {
    public static final Clock DEFAULT_CONTEXT = new Clock(23);
    public final String name;

    public RoomInvalidationRefreshName() {
        super(DEFAULT_CONTEXT);
        this.name = "Room Invalidation Tracker Refresh";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomInvalidationRefreshName)) {
            return false;
        }
        // Instances are equal whenever their names match. Since the name is fixed in the
        // constructor, all instances are equal.
        if (!ObjectUtils.areEqual(this.name, ((RoomInvalidationRefreshName) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ")";
    }
}
