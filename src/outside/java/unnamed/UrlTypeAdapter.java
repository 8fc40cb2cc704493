package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * URLs are read and written as strings. A JSON null token and the literal string "null" both read
 * as null.
 */
public class UrlTypeAdapter extends wb3 {

	@Override
	public final Object b(final pe1 in) throws MalformedURLException {
		// 9 is the null token
		if (in.n0() == 9) {
			in.j0();
			return null;
		}
		final String nextString = in.l0();
		if (nextString.equals("null")) {
			return null;
		} else {
			// A malformed string throws MalformedURLException.
			return new URL(nextString);
		}
	}

	@Override
	public final void c(final ve1 out, final Object value) throws IOException {
		// A null URL is written as JSON null.
		out.j0(value == null ? null : ((URL) value).toExternalForm());
	}
}
