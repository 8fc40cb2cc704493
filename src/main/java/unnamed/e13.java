/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy", with the
 * factory in b handing it out. Month names follow the default locale, since the formatter is built
 * without one.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class e13 extends TypeAdapter
{
    /**
     * Returns an adapter only for exactly java.sql.Date; returning null for any other type lets
     * Gson try the next factory.
     */
    public static final TypeAdapterFactory b = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(final Gson owner, final TypeToken type) {
            if (type.getRawType() == Date.class) {
                return new e13(0);
            }
            return null;
        }
    };
    public final SimpleDateFormat a = new SimpleDateFormat("MMM d, yyyy");
    
    private e13() {
    }
    
    public e13(final int unused) {
        this();
    }
    
    @Override
    public final Object read(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        final String nextString = reader.nextString();
        // SimpleDateFormat is not thread-safe, so parsing and formatting share this lock; the time
        // zone is saved and restored in finally so a parse cannot leave it changed.
        synchronized (this) {
            final TimeZone timeZone = this.a.getTimeZone();
            try {
                final java.util.Date parse = this.a.parse(nextString);
                return new Date(parse.getTime());
            }
            catch (final ParseException ex) {
                // Unparseable text becomes a JsonSyntaxException naming the input and the JSON
                // path just read.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Date; at path " + reader.getPreviousPath(), (Throwable)ex);
            }
            finally {
                this.a.setTimeZone(timeZone);
            }
        }
    }
    
    @Override
    public final void write(final JsonWriter writer, final Object o) throws IOException {
        final Date date = (Date)o;
        if (date == null) {
            writer.nullValue();
            return;
        }
        final String format;
        synchronized (this) {
            format = this.a.format(date);
        }
        writer.value(format);
    }
}
