/*
 * Opens a part whose source is a URI, parsed from the source's string form, through the content
 * resolver of the image loader's context.
 */
package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens the URI (content:, file: ...) of a file part through the image loader's content resolver.
 */
public final class PartUriSource implements StreamSource {
    public final ResponseConverter owner;
    public final int kind;
    public final AttachmentSpec part;

    public PartUriSource(ResponseConverter owner, int kind, AttachmentSpec part) {
        this.owner = owner;
        this.kind = kind;
        this.part = part;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        InputStream stream = ((ImageRequest) owner.imageLoader).context.getContentResolver()
                .openInputStream(Uri.parse(part.source.toString()));
        // openInputStream may return null; turning that into FileNotFoundException makes both
        // StreamSource kinds fail the same way.
        if (stream == null) {
            throw new FileNotFoundException(part.source.toString());
        }
        return stream;
    }
}
