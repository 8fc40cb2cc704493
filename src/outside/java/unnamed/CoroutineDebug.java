/*
 * Runs its work once, in the static initializer: it sets DEFAULT_MODE to 0, builds a
 * StackTraceElement prefixed "_COROUTINE." from the simple name of CursorUtil, and reads the
 * canonical names of BlockFactory and CoroutineDebug. Each name lookup that throws is kept as an
 * OutcomeFailure, and the fixed string is used in its place.
 */
package unnamed;

public abstract class CoroutineDebug {
   public static final int DEFAULT_MODE;

   // resolves class names, falling back to fixed names when that fails
   static {
      DEFAULT_MODE = 0;
      // The Exception is created only to read its top stack frame, which is this initializer, so
      // the new element gets this file name and line.
      Throwable exception = new Exception();
      String simpleName = CursorUtil.class.getSimpleName();
      StackTraceElement element = exception.getStackTrace()[0];
      new StackTraceElement("_COROUTINE." + simpleName, "_", element.getFileName(), element.getLineNumber());
      Object baseName;
      try {
         baseName = BlockFactory.class.getCanonicalName();
      } catch (Throwable t) {
         // The throwable is wrapped rather than rethrown, so class initialization continues.
         baseName = new OutcomeFailure(t);
      }
      String baseContinuationName = (String) (Outcome.exceptionOrNull(baseName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
            : baseName);

      Object recoveryName;
      try {
         recoveryName = CoroutineDebug.class.getCanonicalName();
      } catch (Throwable t) {
         recoveryName = new OutcomeFailure(t);
      }
      String stackTraceRecoveryName = (String) (Outcome.exceptionOrNull(recoveryName) != null
            ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
            : recoveryName);
   }
}
