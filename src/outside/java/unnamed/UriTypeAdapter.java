package unnamed;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends wb3 {
    @Override
    public final Object b(pe1 in) {
        // When the peeked token is 9, it is consumed and null is returned without reading a
        // string.
        if (in.n0() == 9) {
            in.j0();
            return null;
        }
        try {
            String value = in.l0();
            // The literal text "null" also decodes to null rather than to a URI.
            if ("null".equals(value)) {
                return null;
            } else {
                return new URI(value);
            }
        } catch (URISyntaxException e) {
            // Malformed URIs surface as JsonIOException wrapping the syntax error.
            throw new JsonIOException(e);
        }
    }

    @Override
    public final void c(ve1 out, Object value) throws IOException {
        URI uri = (URI) value;
        // toASCIIString percent-encodes non-ASCII characters, so output is pure ASCII.
        out.j0(uri == null ? null : uri.toASCIIString());
    }
}
