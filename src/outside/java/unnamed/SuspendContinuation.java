/*
 * Suspension frame for SuspendingLoader.execute. It keeps the resumed result, the state label and
 * a saved SuspendState, and re-enters the static execute with its owner when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendingLoader owner;
   public SuspendState context;

   public SuspendContinuation(SuspendingLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags the frame as resumed, while the lower bits keep the state
      // number.
      this.label |= Integer.MIN_VALUE;
      return SuspendingLoader.execute(this.owner, null, this);
   }
}
