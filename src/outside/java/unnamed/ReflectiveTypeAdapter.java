/*
 * Reads a JSON object into an object built through subclass hooks. newInstance creates the
 * instance, readField fills each matching property, and build turns the instance into the returned
 * value. Reading looks up each member name in snapshot.values. Writing walks snapshot.entries in
 * list order and lets each BoundField write itself.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {

  public final DataSnapshot snapshot;


  public ReflectiveTypeAdapter(DataSnapshot snapshot) {
    this.snapshot = snapshot;
  }

  public abstract Object newInstance();
  public abstract Object build(Object instance);
  public abstract void readField(Object instance, JsonReader in, BoundField field) throws MalformedJsonException, IllegalAccessException, MalformedURLException, UnknownHostException;

  @Override public final Object read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
    // A JSON null reads as null.
    if (in.n0() == 9) {
      in.j0();
      return null;
    }

    // The instance exists before the object is opened, so readField always has a target.
    Object instance = newInstance();
    Map<String, BoundField> items = this.snapshot.values;

    try {
      in.m();
      while (in.Q()) {
        String name = in.h0();
        BoundField field = items.get(name);
        // Names with no bound field have their value skipped, so extra properties are ignored and
        // do not fail the read.
        if (field == null) {
          in.u0();
          continue;
        }

        // A repeated name calls readField again for the same field.
        readField(instance, in, field);
      }
    } catch (IllegalStateException e) {
      // An IllegalStateException from the reader, for example an unexpected token, is rethrown as
      // a JsonSyntaxException.
      throw new JsonSyntaxException(e);
    } catch (IllegalAccessException e) {
      ReflectionHandler handler = ReflectionSupport.handler;
      ThrowHelper.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
              e);
      return null;
    }
    // The object is closed only after every member has been read, and build then runs on the
    // filled instance.
    in.D();
    return build(instance);
  }

  @Override public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      // For a null value only Q is called and no field is written.
      out.Q();
      return;
    }

    out.s();
    try {
      // s and D bracket the field writes, and each entry writes its own value in list order.
      for (BoundField entry : (List<BoundField>) this.snapshot.entries) {
        entry.write(out, value);
      }
    } catch (IllegalAccessException e) {
      ReflectionHandler handler = ReflectionSupport.handler;
      ThrowHelper.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
              e);
      return;
    }

    out.D();
  }

}
