/*
 * Zero-argument function that opens the app settings through the given opener and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IndexedAction implements Function0 {
   public final int index;
   public final AppSettingsOpener task;

   public IndexedAction(AppSettingsOpener task, int index) {
      super();
      this.index = index;
      this.task = task;
   }

   @Override
   public final Object invoke() {
      // Both branches call openAppSettings, so index does not change what invoke does.
      switch (this.index) {
         case 0:
            this.task.openAppSettings();
            return Unit.INSTANCE;
         default:
            this.task.openAppSettings();
            return Unit.INSTANCE;
      }
   }
}
