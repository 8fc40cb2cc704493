/*
 * Adapts one of two JavaDataStorage static calls to a single-argument function chosen by kind.
 * Kind 0 passes the argument as a CorruptionException to b; any other kind passes it as a Context
 * to a.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

public final class StorageFunction implements ThrowingFunction {

   public final int kind;
   public final JavaDataStorage storage;

   public StorageFunction(JavaDataStorage storage, int kind) {
      this.kind = kind;
      this.storage = storage;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return JavaDataStorage.b(this.storage, (CorruptionException) value);
         default:
            return JavaDataStorage.a(this.storage, (Context) value);
      }
   }
}
