/*
 * Comparator whose kind selects one of seven orderings. Kinds 0, 1 and 4 delegate to the
 * Crashlytics library for two file orders and one custom-attribute order. Kind 2 orders byte
 * arrays, kind 3 orders Integers in descending order and kind 5 orders Sentry spans. Any other
 * kind orders files by last-modified time, oldest first.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
   public final int kind;

   public OrderingComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      int result = 0;
      switch (kind) {
         case 0:
            return CrashlyticsReportPersistence.d((File)first, (File)second);
         case 1:
            return CrashlyticsReportPersistence.c((File)first, (File)second);
         case 2: {
            byte[] left = (byte[])first;
            byte[] right = (byte[])second;
            // Arrays are ordered by length first, and only equal lengths are compared byte by byte
            // as signed values, e.g. {1,2} sorts before {0,0,0}, and before {1,5} because 2-5 is
            // negative.
            if (left.length == right.length) {
               for (int i = 0; i < left.length; i++) {
                  byte leftByte = left[i];
                  byte rightByte = right[i];
                  if (leftByte != rightByte) {
                     return leftByte - rightByte;
                  }
               }

               return result;
            }

            result = left.length - right.length;
            return result;
         }
         case 3: {
            // descending order
            Integer left = (Integer)first;
            Integer right = (Integer)second;
            // Explicit comparisons avoid the overflow that subtraction could cause, e.g. 5 against
            // 3 gives -1, which puts 5 first.
            if (left.intValue() < right.intValue()) {
               result = 1;
            } else if (left.intValue() > right.intValue()) {
               result = -1;
            }

            return result;
         }
         case 4:
            return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute)first, (CrashlyticsReport.CustomAttribute)second);
         case 5: {
            io.sentry.ISpan left = (io.sentry.ISpan)first;
            io.sentry.ISpan right = (io.sentry.ISpan)second;
            // Spans are ordered by start date, with ties broken by the span-id string. The same
            // instance compares equal without reading either span.
            if (left != right) {
               result = left.getStartDate().compareTo(right.getStartDate());
               if (result == 0) {
                  result = left.getSpanContext().getSpanId().toString().compareTo(right.getSpanContext().getSpanId().toString());
               }
            }

            return result;
         }
         default: {
            File left = (File)first;
            File right = (File)second;
            // Long.compare puts older files first; File.lastModified returns 0 for a missing file,
            // so such files sort first.
            return Long.compare(left.lastModified(), right.lastModified());
         }
      }
   }
}
