/*
 * ia1 holding one flag: g() returns it, c() always returns null, and toString prints Empty{Active}
 * or Empty{New}.
 */
package unnamed;

public final class th0 implements ia1 {
    public final boolean l;

    public th0(boolean l) {
        this.l = l;
    }

    @Override
    public dx1 c() {
        return null;
    }

    @Override
    public boolean g() {
        return this.l;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Empty{").append(l ? "Active" : "New").append('}').toString();
    }
}
