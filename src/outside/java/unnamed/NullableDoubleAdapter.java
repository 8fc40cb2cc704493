package unnamed;

import java.io.IOException;

public class NullableDoubleAdapter extends wb3 {

    @Override
    public final Object b(pe in) {
        // Token 9 is a JSON null: consume it and yield null.
        if (in.n0() == 9) {
            in.j0();
            return null;
        }
        return in.e0();
    }

    @Override
    public final void c(ve out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.Q();
            return;
        }

        // Every Number is widened to double, so a long above 2^53 may lose precision.
        double doubleValue = number.doubleValue();
        out.f0(doubleValue);
    }
}
