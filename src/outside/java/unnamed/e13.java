package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class e13 extends wb3
{
    public static final xb3 b = new xb3() {
        @Override
        public final wb3 a(final n41 owner, final dd3 type) {
            if (type.a == Date.class) {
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
    public final Object b(final pe1 reader) {
        if (reader.n0() == 9) {
            reader.j0();
            return null;
        }
        final String nextString = reader.l0();
        synchronized (this) {
            final TimeZone timeZone = this.a.getTimeZone();
            try {
                final java.util.Date parse = this.a.parse(nextString);
                return new Date(parse.getTime());
            }
            catch (final ParseException ex) {
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Date; at path " + reader.N(true), (Throwable)ex);
            }
            finally {
                this.a.setTimeZone(timeZone);
            }
        }
    }
    
    @Override
    public final void c(final ve1 writer, final Object o) throws IOException {
        final Date date = (Date)o;
        if (date == null) {
            writer.Q();
            return;
        }
        final String format;
        synchronized (this) {
            format = this.a.format(date);
        }
        writer.j0(format);
    }
}
