/*
 * Converts between JSON values and BigInteger. b returns null after consuming the token when n0()
 * reports 9; otherwise it parses the token's string with new BigInteger. c writes the value
 * through the writer's i0.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends wb3 {
   @Override
   public final Object b(pe1 jsonReader) {
      if (jsonReader.n0() == 9) {
         jsonReader.j0();
         return (Object) null;
      } else {
         String value = jsonReader.l0();

         try {
            zm3.c(value);
            return (Object) (new BigInteger(value));
         } catch (NumberFormatException e) {
            StringBuilder message = new StringBuilder("Failed parsing '");
            message.append(value);
            message.append("' as BigInteger; at path ");
            message.append(jsonReader.N(true));
            throw new JsonSyntaxException(message.toString(), e);
         }
      }
   }

   @Override
   public final void c(ve1 jsonWriter, Object value) throws IOException {
      jsonWriter.i0((BigInteger) value);
   }
}
