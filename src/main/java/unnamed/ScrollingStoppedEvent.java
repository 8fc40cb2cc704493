/*
 * Value event recording whether a view can still scroll up when scrolling stops. Equality, hash
 * code and string form all derive from that one flag, so two events with the same flag are
 * interchangeable.
 */
package unnamed;

public final class ScrollingStoppedEvent implements Dependency {
    public final boolean canScrollUp;

    public ScrollingStoppedEvent(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollingStoppedEvent)) return false;

        ScrollingStoppedEvent event = (ScrollingStoppedEvent) other;
        return this.canScrollUp == event.canScrollUp;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canScrollUp);
    }

    @Override
    public final String toString() {
        return "ScrollingStopped(canScrollUp=" + this.canScrollUp + ")";
    }
}
