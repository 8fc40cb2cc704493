/*
 * Dialog show listener that forwards each show event to a delegate unless the public suppressed
 * flag is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class ShowListenerGuard implements DialogInterface.OnShowListener {
   public boolean suppressed;
   public final DialogShowListener delegate;

   public ShowListenerGuard(DialogShowListener delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      // suppressed starts false, so events pass through until a caller sets it. The dialog still
      // shows either way.
      if (!this.suppressed) {
         this.delegate.onShow(dialog);
      }

   }
}
