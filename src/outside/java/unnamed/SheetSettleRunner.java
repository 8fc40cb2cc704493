/*
 * Defers a sheet's move to a target state until the next animation frame, for either a bottom
 * sheet or a side sheet. The constructor used decides which branch runs. settle records the
 * requested state and posts the runnable on the sheet's view at most once while scheduled is set.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleRunner {
   public int state;
   public boolean scheduled;
   public final int type;
   public final CoordinatorLayout.Behavior sheetBehavior;
   public final Runnable settleRunnable;

   public SheetSettleRunner(SideSheetBehavior behavior) {
      this.type = 1;
      this.sheetBehavior = behavior;
      this.settleRunnable = new DispatchRunnable2(27, this);
   }

   /**
    * Does nothing if the sheet's view is gone. Calls made while a post is pending only overwrite
    * state, so the last requested state wins.
    */
   public final void settle(int state) {
      Runnable runnable = this.settleRunnable;
      switch(this.type) {
      case 0:
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.sheetBehavior;
         Reference bottomViewRef = bottomSheet.viewRef;
         if (bottomViewRef != null && bottomViewRef.get() != null) {
            this.state = state;
            if (!this.scheduled) {
               ((View)bottomSheet.viewRef.get()).postOnAnimation((SheetRunnable)runnable);
               this.scheduled = true;
            }
         }
         break;
      default:
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.sheetBehavior;
         Reference sideViewRef = sideSheet.viewRef;
         if (sideViewRef != null && sideViewRef.get() != null) {
            this.state = state;
            if (!this.scheduled) {
               ((View)sideSheet.viewRef.get()).postOnAnimation((DispatchRunnable2)runnable);
               this.scheduled = true;
            }
         }
      }

   }

   public SheetSettleRunner(BottomSheetBehavior behavior) {
      // Type 0 selects the bottom-sheet branch in settle. The side-sheet constructor uses 1.
      this.type = 0;
      this.sheetBehavior = behavior;
      this.settleRunnable = new SheetRunnable(2, this);
   }
}
