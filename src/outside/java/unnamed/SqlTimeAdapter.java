/*
 * Converts java.sql.Time to and from JSON strings in a 12-hour pattern with an AM/PM marker.
 * FACTORY hands out a new adapter for the Time raw type and returns null for any other type.
 * SimpleDateFormat is not thread-safe, so read and write both lock the adapter while they use the
 * shared format.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends ValueAdapter {

    public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {
        @Override
        public final ValueAdapter create(JsonConverterFactory gson, TypeRef typeRef) {
            if (typeRef.rawType == Time.class) {
                return new SqlTimeAdapter(0);
            }

            return null;
        }
    };

    /**
     * Example: 13:05:00 formats as "01:05:00 PM" in an English locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public final Object read(JsonTokenReader jsonReader) {

        // token 9 marks a JSON null
        if (jsonReader.peekToken() == 9) {
            jsonReader.readNull();
            return null;
        }

        String timeText = jsonReader.readString();

        // The time zone is saved first and restored in finally, so a parse leaves the format's
        // zone as it found it, whether it succeeds or fails.
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                Date parse = format.parse(timeText);
                return new Time(parse.getTime());
            } catch (ParseException e) {
                // A parse failure becomes a JsonSyntaxException that carries the text, the
                // reader's path and the original cause.
                throw new JsonSyntaxException("Failed parsing '" + timeText + "' as SQL Time; at path "
                        + jsonReader.getPath(true), e);

            } finally {
                format.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter,
                        Object obj) throws IOException {

        Time time = (Time) obj;
        if (time == null) {
            jsonWriter.writeNull();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = format.format(time);
        }
        jsonWriter.writeString(timeString);
    }

    /**
     * The int argument is not read; this constructor just delegates to the private one.
     */
    SqlTimeAdapter(int i) {
        this();
    }
}
