/*
 * Runs one of two actions on an animated drawable, chosen by type.
 */
package unnamed;

public final class TaskRunnable implements PendingAction {
   public final int type;
   public final AnimatedDrawable action;

   public TaskRunnable(AnimatedDrawable action, int type) {
      this.type = type;
      this.action = action;
   }

   @Override
   public final void run() {
      // Type 0 runs the primary action. Any other value runs the secondary one.
      switch(this.type) {
      case 0:
         this.action.performPrimaryAction();
         break;
      default:
         this.action.performSecondaryAction();
      }

   }
}
