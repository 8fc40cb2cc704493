/*
 * Value object for a stopped-scroll state that records whether upward scrolling is possible.
 * Equality, hash and text form all derive from that single flag.
 */
package unnamed;

public final class ScrollingStopped implements ScrollState {
    public final boolean canScrollUp;

    public ScrollingStopped(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollingStopped)) {
            return false;
        }
        ScrollingStopped scrollingStopped = (ScrollingStopped) obj;
        return this.canScrollUp == scrollingStopped.canScrollUp;
    }

    @Override
    public final int hashCode() {
        // Equal instances share the same canScrollUp, so hashing that flag alone keeps hashCode
        // consistent with equals.
        return Boolean.hashCode(this.canScrollUp);
    }

    @Override
    public final String toString() {
        return "ScrollingStopped(canScrollUp=" + this.canScrollUp + ')';
    }
}
