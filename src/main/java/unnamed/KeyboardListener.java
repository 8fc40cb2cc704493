package unnamed;

/**
 * The plate keyboard's keys over a plate input, as the search screen joins them: a symbol goes in
 * lower case, backspace erases. (Its close role, over a plate dialog, waits in src/outside/java.)
 */
public final class KeyboardListener  implements OnSymbolPressedListener, OnBackspacePressedListener {
   public final RegistrationNumberView plateInput;

   public KeyboardListener(RegistrationNumberView plateInput) {
        this.plateInput = plateInput;
    }

   @Override
   public void onKey(char c) {
       RegistrationNumberView view = this.plateInput;
       if (view != null) {
           char lower = Character.toLowerCase(c);
           view.view.inputSymbol(lower);
       }

   }

   @Override
   public void onBackspace() {
       RegistrationNumberView view = this.plateInput;
       if (view != null) {
           view.view.deleteSymbol();
       }

   }
}
