package unnamed;

import java.io.IOException;

public class FloatTypeAdapter extends wb3 {

    @Override
    public final Object b(pe1 reader) {
        // Token 9 is consumed and read as null, not as a number.
        if (reader.n0() == 9) {
            reader.j0();
            return null;
        }
        return Float.valueOf((float) reader.e0());
    }

    @Override
    public final void c(ve1 out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.Q();
            return;
        }
        // Other numbers are narrowed first, so a Double 0.1 is written as 0.1f.
        if (!(number instanceof Float)) {
            number = Float.valueOf(number.floatValue());
        }
        out.i0(number);
    }
}
