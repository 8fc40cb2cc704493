/*
 * An immutable screen state that pairs a list of reports with a pagination load status, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import app.core.common.vin.screen.list.ScreenState;

import java.util.List;

public final class ContentState extends ScreenState {
   public final List reports;
   public final LoadStatus paginationState;

   public ContentState(List reports, LoadStatus paginationState) {
      // Rejects a null reports list at construction with a NullPointerException.
      reports.getClass();
      this.reports = reports;
      this.paginationState = paginationState;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this != other) {
         if (other instanceof ContentState) {
            ContentState state = (ContentState)other;
            // Reports are compared through Objects2.areEqual, while the pagination status must be
            // the identical instance.
            if (Objects2.areEqual(this.reports, state.reports) && this.paginationState == state.paginationState) {
               same = true;
               return same;
            }
         }

         same = false;
      } else {
         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Combines both fields as 31 * reportsHash + statusHash, the same fields equals compares.
      return this.paginationState.hashCode() + this.reports.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Content(reports=");
      builder.append(this.reports);
      builder.append(", paginationState=");
      builder.append(this.paginationState);
      builder.append(')');
      return builder.toString();
   }
}
