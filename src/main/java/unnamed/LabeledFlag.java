/*
 * Immutable holder of a text, a boolean flag and an int kind; the kind chooses how toString
 * renders it.
 */
package unnamed;

public final class LabeledFlag {
   public final int kind;
   public final String text;
   public final boolean flag;

   public LabeledFlag(String text, boolean flag, int kind) {
      this.kind = kind;
      this.text = text;
      this.flag = flag;
   }

   @Override
   public String toString() {
      // Only kind 0 has a custom form: text "ab" with flag true gives "{ab}true". Other kinds fall
      // back to Object's default.
      switch (this.kind) {
         case 0: {
            String text = this.text;
            // String.valueOf turns a null text into "null". The extra 7 covers the two braces plus
            // "false".
            int length = String.valueOf(text).length();
            return new StringBuilder(length + 7).append("{").append(text).append("}").append(this.flag).toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Fills the same fields as the first constructor, with the text and flag arguments in swapped
    * order.
    */
   public LabeledFlag(boolean flag, String text, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.text = text;
   }
}
