/*
 * Forwards JSON reading and writing to a TypeAdapter kept in the public delegate field, which is
 * assigned from outside once the real adapter exists.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

// Stands in for an adapter until its cyclic dependency is resolved, then forwards to it.
public class CyclicDependencyAdapter<T> extends AbstractDelegate<T> {
   /**
    * Null until assigned from outside; read, write and toBase each check it on every call rather
    * than once.
    */
   public TypeAdapter<T> delegate;

   public CyclicDependencyAdapter() {
      this.delegate = null;
   }

   @Override
   public final T read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
      if (this.delegate != null) {
         return this.delegate.read(in);
      } else {
         // With no delegate, the state error goes through Errors.illegalState, and the null after
         // it is returned only if that call returns normally.
         Errors.illegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         return null;
      }
   }

   @Override
   public final void write(JsonWriter out, T value) throws IOException {
      if (this.delegate != null) {
         this.delegate.write(out, value);
      } else {
         Errors.illegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      }
   }

   @Override
   public final TypeAdapter<T> toBase() {
      // Hands back the delegate itself rather than this wrapper, so code holding the result skips
      // the forwarding and the null check.
      if (this.delegate != null) {
         return this.delegate;
      } else {
         Errors.illegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         return null;
      }
   }
}
