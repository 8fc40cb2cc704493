/*
 * Holds one attachment's form parameter, source object, file name, MIME type and image,
 * compression and rotation specs, filling a name or MIME type that PlateMapper.isEmpty reports as
 * empty from the source. A File source supplies its own name and a MIME type guessed from that
 * name. A URI source supplies only a name. Any other source leaves both missing values null.
 */
package unnamed;

import com.norlavia.android.httpbox.annotation.CompressionSpecs;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.RotationSpecs;

import java.io.File;
import java.net.URI;
import java.net.URLConnection;

public final class AttachmentSpec {
    public final CompressionSpecs compressionSpecs;
    public final String fileName;
    public final Object source;
    public final ImageSpecs imageSpecs;
    public final String mimeType;
    public final String param;
    public final RotationSpecs rotationSpecs;

    public AttachmentSpec(String str, String str2, Object obj, String str3, ImageSpecs imageSpecs, CompressionSpecs compressionSpecs, RotationSpecs rotationSpecs) {
        this.param = str;
        String fileNameFor = str2;
        if (PlateMapper.isEmpty(fileNameFor)) {
            if (obj instanceof File) {
                fileNameFor = ((File) obj).getName();
            } else if (obj instanceof URI) {
                String path = ((URI) obj).getPath();
                // 47 is '/', so a path such as /docs/a.pdf gives a.pdf, and a path without a slash
                // is used whole.
                int lastSlash = path.lastIndexOf(47);
                if (lastSlash != -1) {
                    path = path.substring(lastSlash + 1);
                }
                fileNameFor = path;
            } else {
                fileNameFor = null;
            }
        }
        this.fileName = fileNameFor;
        this.source = obj;
        String mimeType = str3;
        if (PlateMapper.isEmpty(mimeType)) {
            if (obj instanceof File) {
                // The platform file-name map guesses from the extension alone and gives null for
                // an unknown one.
                mimeType = URLConnection.getFileNameMap().getContentTypeFor(((File) obj).getName());
            } else {
                mimeType = null;
            }
        }
        this.mimeType = mimeType;
        this.imageSpecs = imageSpecs;
        this.compressionSpecs = compressionSpecs;
        this.rotationSpecs = rotationSpecs;
    }
}
