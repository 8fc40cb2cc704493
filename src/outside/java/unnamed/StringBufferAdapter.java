package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends wb3 {
    @Override
    public final Object b(pe1 reader) {
        // When the next token kind is 9, that token is consumed and null is returned.
        if (reader.n0() == 9) {
            reader.j0();
            return null;
        }
        return new StringBuffer(reader.l0());
    }

    @Override
    public final void c(ve1 writer, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        // A null buffer is written as a null value.
        writer.j0(stringBuffer == null ? null : stringBuffer.toString());
    }
}
