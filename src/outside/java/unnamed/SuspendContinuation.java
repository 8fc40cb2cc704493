package unnamed;

public final class SuspendContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final SuspendingLoader owner;
   public SuspendState context;

   public SuspendContinuation(SuspendingLoader owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed result and sets the high bit of label. It then re-enters execute with this
    * same continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendingLoader.execute(this.owner, null, this);
   }
}
