package unnamed;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * Encodes images of multipart file parts (Dispatcher.sendHttpRequest).
 */
public final class ImageEncoder {

    /**
     * Encodes bitmap in format at quality (0-100); a JPEG also gets the EXIF attributes of exif.
     */
    public static EncodedImage encode(Bitmap bitmap, int quality, ImageFormat format, Orientation exif) throws IOException {
        Bitmap.CompressFormat compressFormat = compressFormat(format);
        EncodedImage encoded = new EncodedImage();
        bitmap.compress(compressFormat, quality, encoded);
        if (exif != null && format == ImageFormat.JPEG && !exif.exif.attributes.isEmpty()) {
            // ExifInterface writes only into files, so the JPEG passes through a temporary one.
            File file = File.createTempFile("upload", ".jpg");
            try {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    encoded.writeTo(out);
                }
                ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                for (Map.Entry<String, String> attribute : exif.exif.attributes.entrySet()) {
                    exifInterface.setAttribute(attribute.getKey(), attribute.getValue());
                }
                exifInterface.saveAttributes();
                encoded.reset();
                encoded.write(Files.readAllBytes(file.toPath()));
            } finally {
                file.delete();
            }
        }
        return encoded;
    }

    /** The bitmap compression of each image format; an unknown one is JPEG. */
    static Bitmap.CompressFormat compressFormat(ImageFormat format) {
        switch (format) {
            case PNG:
                return Bitmap.CompressFormat.PNG;
            case WEBP:
                return Bitmap.CompressFormat.WEBP;
            default:
                return Bitmap.CompressFormat.JPEG;
        }
    }
}
