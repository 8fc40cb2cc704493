/*
 * Opens a file part's data as a stream; the part's source must be a File, or the cast fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens the file of a file part.
 */
public final class PartSource implements StreamSource {
    public final int kind;
    public final AttachmentSpec part;

    public PartSource(int kind, AttachmentSpec part) {
        this.kind = kind;
        this.part = part;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        // A missing or unreadable file fails here with FileNotFoundException; the caller owns the
        // returned stream and must close it.
        return new FileInputStream((File) part.source);
    }
}
