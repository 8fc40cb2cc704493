/*
 * Gson adapter mapping java.net.URL to and from a JSON string, with JSON null and null values
 * passed through as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {

	@Override
	public final Object read(final JsonReader in) throws IOException {
		// 9 is the null token
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		final String nextString = in.nextString();
		// The literal text "null" is read as a missing URL too. Any other string that is not a
		// valid URL throws MalformedURLException, an IOException.
		if (nextString.equals("null")) {
			return null;
		} else {
			return new URL(nextString);
		}
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// A null value writes JSON null; otherwise the URL's external form is written.
		out.value(value == null ? null : ((URL) value).toExternalForm());
	}
}
