/*
 * Tests two values against two bounds. The flags word holds one 3-bit mask per pair, one pair per
 * hex digit, and a zero digit switches that comparison off.
 */
package unnamed;

public final class ComparisonFilter {

    /**
     * Each hex digit is a mask of allowed outcomes: 0x1 greater, 0x2 equal, 0x4 less. The digits,
     * from lowest, cover first/firstBound, first/secondBound, second/firstBound and
     * second/secondBound.
     */
    public int flags;
    public int first;
    public int firstBound;
    public int second;
    public int secondBound;

    /** Returns true if the stored values satisfy every comparison enabled in the flags. */
    public final boolean matches() {
        int f = this.flags;
        if ((f & 0x7) != 0) {
            int c = Integer.compare(this.first, this.firstBound);
            // For example, with flags 0x6, first 3 and firstBound 5, the compare is negative and
            // maps to 0x4, which 0x6 contains, so the check passes. Flags 0 skip every check and
            // return true.
            if (((c > 0 ? 0x1 : c == 0 ? 0x2 : 0x4) & f) == 0) return false;
        }
        if ((f & 0x70) != 0) {
            int c2 = Integer.compare(this.first, this.secondBound);
            if ((((c2 > 0 ? 0x1 : c2 == 0 ? 0x2 : 0x4) << 4) & f) == 0) return false;
        }
        if ((f & 0x700) != 0) {
            int c3 = Integer.compare(this.second, this.firstBound);
            if ((((c3 > 0 ? 0x1 : c3 == 0 ? 0x2 : 0x4) << 8) & f) == 0) return false;
        }
        if ((f & 0x7000) != 0) {
            int c4 = Integer.compare(this.second, this.secondBound);
            if ((((c4 > 0 ? 0x1 : c4 == 0 ? 0x2 : 0x4) << 12) & f) == 0) {
                return false;
            }
        }
        return true;
    }
}
