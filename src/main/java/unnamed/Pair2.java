/*
 * Pairs two nullable objects in final fields with value equality. equals compares each component
 * through Objects2.equal, and hashCode is 31 × hash(first) + hash(second), with null counting as
 * 0.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {
  public final Object first;
  public final Object second;

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof test also rejects a null argument.
    if (!(obj instanceof Pair2)) {
      return false;
    }
    Pair2 pair = (Pair2) obj;
    if (!Objects2.equal(this.first, pair.first)) {
      return false;
    }
    return Objects2.equal(this.second, pair.second);
  }

  @Override
  public final int hashCode() {
    Object obj = this.first;
    // Example: first hashing to 2 and second to 5 gives 2 × 31 + 5 = 67, so swapping the
    // components usually changes the hash.
    int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
    Object obj2 = this.second;
    return hashCode + (obj2 != null ? obj2.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "(" + this.first + ", " + this.second + ")";
  }
}
