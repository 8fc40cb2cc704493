/*
 * JSON adapter for boxed numbers, chosen by kind. Kind 0 reads and writes doubles, kind 1 reads
 * and writes floats, and any other kind writes null and discards what it reads. Null maps to JSON
 * null in both directions.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
  public final int kind;

  public NumberTypeAdapter(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public void write(JsonWriter jsonWriter, Object value) throws IOException {
    switch (kind) {
      case 0: {
        final Number number = (Number) value;
        final JsonWriter writer = jsonWriter;
        if (number != null) {
          double doubleValue = number.doubleValue();
          // The value is checked before anything is written, so if the check throws, the writer
          // gets nothing for this element.
          JsonConverterFactory.checkValidNumber(doubleValue);
          writer.value(doubleValue);
        }
        else {
          writer.nullValue();
        }
        return;
      }
      case 1: {
        final Number number = (Number) value;
        final JsonWriter writer = jsonWriter;
        if (number != null) {
          float floatValue = number.floatValue();
          JsonConverterFactory.checkValidNumber(floatValue);
          // A Float is written as it is; other numbers are narrowed first, so a Double 0.1 is
          // written as the float 0.1f.
          writer.value(number instanceof Float ? number : Float.valueOf(floatValue));
        }
        else {
          writer.nullValue();
        }
        return;
      }
      default: {

        jsonWriter.nullValue();
        return;
      }
    }
  }

  @Override
  public Object read(JsonReader jsonReader) throws MalformedJsonException {
    switch (kind) {
      case 0: {
        final JsonReader reader = jsonReader;
        // token 9 is a JSON null
        if (reader.peek() == 9) {
          reader.nextNull();
          return null;
        }

        return Double.valueOf(reader.nextDouble());
      }
      case 1: {
        final JsonReader reader = jsonReader;
        if (reader.peek() == 9) {
          reader.nextNull();
          return null;
        }

        // Narrowing from double can lose range: 1e40 exceeds the float maximum and becomes
        // Infinity.
        return Float.valueOf((float) reader.nextDouble());
      }
      default: {
        final JsonReader reader = jsonReader;
        // The next value is discarded so the reader moves past it, and null is returned.
        reader.skipValue();
        return null;
      }
    }
  }


  @Override
  public String toString() {
    switch (kind) {
      case 2: {
        return "AnonymousOrNonStaticLocalClassAdapter";
      }
      default: {
        return super.toString();
      }
    }
  }
}
