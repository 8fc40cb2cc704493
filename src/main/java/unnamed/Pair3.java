/*
 * Holds an immutable pair of values compared by value. Equals and hashCode both treat each side
 * with null-aware logic, so equal pairs always hash alike. toString prints the two sides
 * space-separated inside braces.
 */
package unnamed;

import java.util.Objects;

public final class Pair3 {
    public final Object first;
    public final Object second;

    public Pair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Pair3)) {
            return false;
        }
        Pair3 pair = (Pair3) object;
        return Objects.equals(pair.first, first)
                && Objects.equals(pair.second, second);
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash symmetric, so (a, b) and (b, a) collide while staying unequal, and a
        // null side contributes 0.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
