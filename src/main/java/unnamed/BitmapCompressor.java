package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap in the given format and quality; a JPEG gets the metadata writer's segment.
 * (The other roles of this class are still outside the build.)
 */
public final class BitmapCompressor {

    public static ByteArrayOutputStream compress(Bitmap bitmap, int quality, ImageFormat format, MetadataWriter metadataWriter) {
        Bitmap.CompressFormat compressFormat = ImageEncoder.compressFormat(format);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, out);
        if (metadataWriter == null || format != ImageFormat.JPEG) {
            return out;
        }
        byte[] withMetadata = metadataWriter.write(out.toByteArray());
        ByteArrayOutputStream result = new ByteArrayOutputStream(withMetadata.length);
        result.write(withMetadata, 0, withMetadata.length);
        return result;
    }
}
