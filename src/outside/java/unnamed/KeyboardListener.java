/*
 * On each close callback, calls dismiss on the stored factory object.
 */
package unnamed;

public final class KeyboardListener  implements CloseListener {
   public final k91 factory;

   public KeyboardListener(k91 factory) {
        this.factory = factory;
    }

   @Override
   public void onClose() {
       this.factory.dismiss();
   }
}
