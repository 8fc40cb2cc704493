/*
 * Reads a value from a bound receiver and picks how to read it by the integer kind set at
 * construction. get, and invoke, which calls it, return the receiver's state value for most kinds.
 * Kind 6 returns the receiver's simple class name, and kind 0 returns Boolean.TRUE after casting
 * the receiver to CheckTarget. computeReflected returns this object itself.
 */
package unnamed;

public final class StatePropertyReference extends BoundReference implements ReflectiveCallable {
   /**
    * Selects the branch in get, and values outside 0 to 16 fall to the default branch, which reads
    * state like most kinds.
    */
   public final int kind;

   @Override
   public final ReflectedCallable computeReflected() {
      TypeTokens.instance.getClass();
      return this;
   }

   @Override
   public final Object invoke() {
      return get();
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 1:
            return ((StateHolder) this.receiver).state.getValue();
         case 2:
            return ((StateHolder) this.receiver).state.getValue();
         case 3:
            return ((StateHolder) this.receiver).state.getValue();
         case 4:
            return ((StateHolder) this.receiver).state.getValue();
         case 5:
            return ((StateHolder) this.receiver).state.getValue();
         case 6:
            // Uses no StateHolder cast, so it works for a receiver of any type.
            return this.receiver.getClass().getSimpleName();
         case 7:
            return ((StateHolder) this.receiver).state.getValue();
         case 8:
            return ((StateHolder) this.receiver).state.getValue();
         case 9:
            return ((StateHolder) this.receiver).state.getValue();
         case 10:
            return ((StateHolder) this.receiver).state.getValue();
         case 11:
            return ((StateHolder) this.receiver).state.getValue();
         case 12:
            return ((StateHolder) this.receiver).state.getValue();
         case 13:
            return ((StateHolder) this.receiver).state.getValue();
         case 14:
            return ((StateHolder) this.receiver).state.getValue();
         case 15:
            return ((StateHolder) this.receiver).state.getValue();
         case 16:
            return ((StateHolder) this.receiver).state.getValue();
         default:
            return ((StateHolder) this.receiver).state.getValue();
         // Case 0 comes after default, but switch matches by label, so kind 0 still lands here,
         // and the cast throws if the receiver is not a CheckTarget.
         case 0:
            ((CheckTarget) this.receiver).getClass();
            return Boolean.TRUE;
      }
   }

   public StatePropertyReference(int flags, int kind, Class owner, Object receiver, String name, String signature) {
      super(receiver, owner, name, signature, flags);
      this.kind = kind;
   }
}
