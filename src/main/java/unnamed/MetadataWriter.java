/*
 * Builds a big-endian TIFF block holding the orientation, wraps it in an APP1 segment, and places
 * that segment between the input's first two bytes and the rest. The result is a new array, and
 * any segments the input already had follow the new one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Kind 1: writes the metadata into an encoded JPEG as an EXIF segment (APP1) right after the
 * start-of-image marker: one IFD entry, the orientation.
 */
public final class MetadataWriter {
    public final ImageMetadata metadata;
    public final int kind;

    public MetadataWriter(ImageMetadata metadata, int kind) {
        this.metadata = metadata;
        this.kind = kind;
    }

    public byte[] write(byte[] jpeg) {
        int orientation = metadata.orientation;
        // The orientation goes into the entry's value field high byte first, matching the
        // big-endian 'MM' byte order.
        byte[] tiff = {
                'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1,
                0x01, 0x12, 0, 3, 0, 0, 0, 1, (byte) (orientation >> 8), (byte) orientation, 0, 0,
                0, 0, 0, 0
        };
        // The segment length counts its own two length bytes, the six "Exif" header bytes and the
        // 26 TIFF bytes: 2 + 6 + 26 = 34, written as 0x00 0x22.
        int length = 2 + 6 + tiff.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(jpeg.length + length + 2);
        // Only the two start-of-image bytes are copied, so the input must hold at least two bytes.
        out.write(jpeg, 0, 2);
        out.write(0xFF);
        out.write(0xE1);
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write('E');
        out.write('x');
        out.write('i');
        out.write('f');
        out.write(0);
        out.write(0);
        out.write(tiff, 0, tiff.length);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }
}
