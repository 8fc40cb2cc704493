/*
 * A value pair of non-null text and a long, with equality and hashing over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlateTime2 {
    public final String plateData;
    public final long searchTime;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlateTime2)) return false;
        PlateTime2 time = (PlateTime2)other;
        return Intrinsics.areEqual(this.plateData, time.plateData) && this.searchTime == time.searchTime;
    }

    @Override
    public int hashCode() {
        int plateHash = this.plateData.hashCode();
        // Combines the two hashes with a factor of 31, e.g. a text hash of 7 and a time of 3 give
        // 7*31+3 = 220.
        return ((plateHash * 31) + Long.hashCode(this.searchTime));
    }

    @Override
    public String toString() {
        return "Time(plateData=" + this.plateData + ", searchTime=" + this.searchTime + ")";
    }

    public PlateTime2(String plateData, long searchTime)
    {
        // Throws NullPointerException on null text, which lets hashCode call plateData.hashCode()
        // without a check.
        plateData.getClass();
        this.plateData = plateData;
        this.searchTime = searchTime;
    }
}
