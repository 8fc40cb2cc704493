/*
 * Wraps another Gson adapter so JSON null and Java null map to each other without reaching the
 * delegate: reading a null token yields null, writing null emits a JSON null, and every other
 * value passes straight through.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter {
   public final TypeAdapter delegate;

   public NullSafeTypeAdapter(TypeAdapter delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonReader in) throws IOException {
      Object result = null;
      // 9 is the null token
      if (in.peek() == JsonToken.NULL) {
         // The null token must be consumed so the reader moves past it; otherwise the next read
         // would see the same null.
         in.nextNull();
      } else {
         result = this.delegate.read(in);
      }

      return result;
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         this.delegate.write(out, value);
      }

   }

   @Override
   public final String toString() {
      return "NullSafeTypeAdapter[" + this.delegate + "]";
   }
}
