/*
 * A Handler on the given looper that keeps a click listener, a MessageTask built from itself and
 * that listener, and a posted flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ThrottledHandler extends Handler {
   public boolean posted;
   public final ClickListener listener;
   public final MessageTask dispatcher;

   public ThrottledHandler(Looper looper, ClickListener listener) {
      super(looper);
      this.listener = listener;
      this.dispatcher = new MessageTask(this, 1, listener);
   }
}
