package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanTypeAdapter extends wb3 {

    @Override
    public final Object b(pe1 reader) {
        return new AtomicBoolean(reader.X());
    }

    @Override
    public final void c(ve1 out, Object value) throws IOException {
        // value must not be null.
        out.k0(((AtomicBoolean) value).get());
    }
}
