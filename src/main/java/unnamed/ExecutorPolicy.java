/*
 * An Executor whose mode, fixed at construction, decides where a command runs. Modes 3 and 4 hand
 * the command off, to the main thread or to a new thread. Every other mode, including the three
 * shared constants and any unknown value, runs the command on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorPolicy implements Executor {
   public final int mode;
   public static final ExecutorPolicy DIRECT_FIRST = new ExecutorPolicy(0);
   public static final ExecutorPolicy DIRECT_SECOND = new ExecutorPolicy(1);
   public static final ExecutorPolicy DIRECT_THIRD = new ExecutorPolicy(2);

   public ExecutorPolicy(int mode) {
      this.mode = mode;
   }

   @Override
   public final void execute(Runnable command) {
      // Modes 0, 1 and 2 and the default branch act the same, so execute returns only after the
      // command has finished.
      switch (this.mode) {
         case 0:
            command.run();
            return;
         case 1:
            command.run();
            return;
         case 2:
            command.run();
            return;
         // A new Handler on the main looper is built on every call, so execute returns before the
         // command runs.
         case 3:
            (new Handler(Looper.getMainLooper())).post(command);
            return;
         // Starts a fresh, unpooled thread for each command.
         case 4:
            (new Thread(command)).start();
            return;
         default:
            command.run();
            return;
      }
   }
}
