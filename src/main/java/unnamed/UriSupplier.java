package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Kind 9: opens a new stream of the uri's content through the decoder's context, each time asked.
 */
public final class UriSupplier {
    public final ServiceHolder3 decoder;
    public final int kind;
    public final Uri uri;

    public UriSupplier(ServiceHolder3 decoder, int kind, Uri uri) {
        this.decoder = decoder;
        this.kind = kind;
        this.uri = uri;
    }

    public InputStream open() throws FileNotFoundException {
        InputStream stream = decoder.context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return stream;
    }
}
