/*
 * Suspension frame for SuspendingBatcher.execute. It stores the resumed result and state label,
 * and on resumption re-enters execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ArrayContinuation extends ContinuationImpl {
   public int[] indices;
   public int label;
   public Object result;
   public final SuspendingBatcher owner;

   public ArrayContinuation(SuspendingBatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags the frame as resumed, while the lower bits keep the state
      // number.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
