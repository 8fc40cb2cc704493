/*
 * Value object pairing a plateData string with a count of seconds; equality and hashing use both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlateTime {
   public final String plateData;
   public final long secondsPast;

   public PlateTime(String plateData, long secondsPast) {
      // getClass throws NullPointerException for a null plateData, so the field is never null and
      // hashCode can call it directly.
      plateData.getClass();
      this.plateData = plateData;
      this.secondsPast = secondsPast;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof PlateTime)) {
         return false;
      }

      PlateTime time = (PlateTime)other;
      if (!Intrinsics.areEqual(this.plateData, time.plateData)) {
         return false;
      }

      return this.secondsPast == time.secondsPast;
   }

   @Override
   public final int hashCode() {
      // Usual 31-multiplier mix: plateData's hash times 31, plus Long.hashCode of secondsPast.
      int result = this.plateData.hashCode() * 31;
      return Long.hashCode(this.secondsPast) + result;
   }

   @Override
   public final String toString() {
      return "Time2(plateData=" + this.plateData + ", secondsPast=" + this.secondsPast + ")";
   }
}
