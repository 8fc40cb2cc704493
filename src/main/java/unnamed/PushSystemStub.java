/*
 * Placeholder Credentials implementation in which every method, setState included, throws
 * NotImplementedOperationError with the same message.
 */
package unnamed;

public final class PushSystemStub implements Credentials {
   public final void setState(StateHolder holder) {
      throw new NotImplementedOperationError("PushSystem stub");
   }

   @Override
   public final String getId() {
      throw new NotImplementedOperationError("PushSystem stub");
   }

   @Override
   public final String getToken() {
      throw new NotImplementedOperationError("PushSystem stub");
   }
}
