/*
 * Runs its CancelAction whenever onCancelled is called, ignoring the cause, and reports itself as
 * not cancellable.
 */
package unnamed;

public final class ErrorHandlerAdapter extends JobBackedCoroutine {
   public final CancelAction action;

   public ErrorHandlerAdapter(CancelAction action) {
      this.action = action;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      this.action.execute();
   }
}
