package unnamed;

public final class ArrayContinuation extends ContinuationImpl2 {
   public int[] indices;
   public int label;
   public Object result;
   public final SuspendingBatcher owner;

   public ArrayContinuation(SuspendingBatcher owner, ContinuationContext completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed result, sets the high bit of label, then re-enters the owner's execute
    * with this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
