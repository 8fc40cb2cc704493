/*
 * Immutable holder of three values, all fixed at construction.
 */
package unnamed;

public final class lt {
    public final gr1 first;
    public final pq1 second;
    public final int third;

    public lt(gr1 first, pq1 second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
