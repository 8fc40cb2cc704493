package unnamed;

public final class KeyboardListener  implements OnSymbolPressedListener, OnBackspacePressedListener, CloseListener {
   public final k91 factory;

   public KeyboardListener(k91 factory) {
        this.factory = factory;
    }

   @Override
   public void onKey(char c) {
       RegistrationNumberView view = (RegistrationNumberView) this.factory.registrationView;
       if (view != null) {
           char lower = Character.toLowerCase(c);
           view.input.append(lower);
       }

   }

   @Override
   public void onBackspace() {
       RegistrationNumberView view = (RegistrationNumberView) this.factory.registrationView;
       if (view != null) {
           view.deleteLast();
       }

   }

   @Override
   public void onClose() {
       this.factory.dismiss();
   }
}
