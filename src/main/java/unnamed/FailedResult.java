/*
 * Wraps an arbitrary error object as a failed result, with equality, hashing and string form all
 * based on that error alone.
 */
package unnamed;

public final class FailedResult {
   public final Object error;

   public FailedResult(Object error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         if (!(other instanceof FailedResult)) {
            return false;
         }

         FailedResult result = (FailedResult)other;
         // Two failures are equal when their errors are equal according to Objects2.areEqual.
         if (!Objects2.areEqual(this.error, result.error)) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      Object error = this.error;
      int hash;
      // A null error hashes to 0, so failures without an error share one hash.
      if (error == null) {
         hash = 0;
      } else {
         hash = error.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Failed(error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
   }
}
