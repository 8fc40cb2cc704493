/*
 * Receives the result of a WebView script evaluation, logs it through the owner's logger and
 * passes it on to the given receiver.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class ScriptEvalCallback implements ValueCallback {
   public final Scheduler owner;
   public final ValueReceiver callback;

   public ScriptEvalCallback(Scheduler owner, ValueReceiver callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void onReceiveValue(Object value) {
      // The value is cast to String and a null result throws before anything is logged or
      // forwarded.
      String result = (String)value;
      result.getClass();
      this.owner.logger.log("javascript evaluating callback. Script length: 90 value: ".concat(result));
      this.callback.onReceiveValue(result);
   }
}
