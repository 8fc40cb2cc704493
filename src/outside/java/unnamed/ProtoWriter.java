/*
 * Base for writing the protocol buffer wire format. Static helpers compute how many bytes a
 * varint, a tag, an int32 or a length-prefixed string will take, and subclasses implement the
 * abstract write methods against their own output. `writeLenientString` is the fallback for
 * strings with unpaired surrogates. It logs a warning and writes the `getBytes` UTF-8 form with a
 * length prefix, the same byte count `computeStringSizeNoTag` uses in its fallback.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoWriter {

    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
    public static final boolean logEnabled = ProtoFeatures.ENABLED;

    public MultiModeDelegate buffer;

    /**
     * A negative int32 is written sign-extended as a 64-bit varint, so it always takes 10 bytes.
     */
    public static int computeInt32SizeNoTag(int paramInt) {
        if (paramInt >= 0) {
            return computeVarint32Size(paramInt);
        }
        return 10;
    }

    /**
     * Size is the UTF-8 length plus its varint length prefix; for example, "héllo" is 6 bytes plus
     * 1 for the prefix, 7. On an unpaired surrogate it counts the bytes `getBytes` would produce
     * instead.
     */
    public static int computeStringSizeNoTag(String paramString) {
        int i;
        try {
            i = Utf8.encodedLength(paramString);
        } catch (UnpairedSurrogateException2 localUnpairedSurrogateException2) {
            byte[] arrayOfByte = paramString.getBytes(Charsets.UTF_8);
            i = arrayOfByte.length;
        }
        int j = computeVarint32Size(i);
        return i + j;
    }

    /**
     * The wire type sits in the low 3 bits, so only the shifted field number is measured. For
     * example, field 16 becomes 128, which takes 2 bytes.
     */
    public static int computeTagSize(int paramInt) {
        int i = paramInt << 3;
        return computeVarint32Size(i);
    }

    /**
     * Each varint byte carries 7 bits. The masks test whether the value fits in 7, 14, 21 or 28
     * bits, giving 1 to 4 bytes, and anything larger, negatives included, gives 5. For example,
     * 300 fails the first mask and passes the second, so it takes 2 bytes.
     */
    public static int computeVarint32Size(int paramInt) {
        if ((paramInt & 0xFFFFFF80) == 0) {
            return 1;
        }
        if ((paramInt & 0xFFFFC000) == 0) {
            return 2;
        }
        if ((paramInt & 0xFFE00000) == 0) {
            return 3;
        }
        if ((paramInt & 0xF0000000) == 0) {
            return 4;
        }
        return 5;
    }

    /**
     * Negative values always use all 64 bits, which is 10 bytes. Otherwise it starts at 2 and adds
     * 4 when bits above 35 are set, 2 above 21, and 1 above 14. For example, 2^35 adds 4, shifts
     * down to 128, adds nothing more and gives 6.
     */
    public static int computeVarint64Size(long paramLong) {
        if ((paramLong & 0xFFFFFFFFFFFFFF80L) == 0L) {
            return 1;
        }
        if (paramLong < 0L) {
            return 10;
        }
        int n = 2;
        if ((0xFFFFFFF800000000L & paramLong) != 0L) {
            n += 4;
            paramLong >>>= 28;
        }
        if ((0xFFFFFFFFFFE00000L & paramLong) != 0L) {
            n += 2;
            paramLong >>>= 14;
        }
        if ((paramLong & 0xFFFFFFFFFFFFC000L) != 0L) {
            n++;
        }
        return n;
    }

    public final void writeLenientString(String paramString,
            UnpairedSurrogateException2 paramUnpairedSurrogateException2) throws IOException {
        logger.log(Level.WARNING,
                "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!",
                paramUnpairedSurrogateException2);
        byte[] arrayOfByte = paramString.getBytes(Charsets.UTF_8);
        try {
            writeUInt32NoTag(arrayOfByte.length);
            writeRawBytes(arrayOfByte, 0, arrayOfByte.length);
            return;
        } catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {
            throw new CodedOutputStream$OutOfSpaceException(localIndexOutOfBoundsException);
        }
    }

    public abstract void writeBool(int paramInt, boolean paramBoolean) throws IOException;

    public abstract void writeByteArray(byte[] paramArrayOfByte, int paramInt) throws IOException;

    public abstract void writeEnum(int paramInt1, int paramInt2) throws IOException;

    public abstract void writeFixed32(int paramInt1, int paramInt2) throws IOException;

    public abstract void writeFixed32NoTag(int paramInt) throws IOException;

    public abstract void writeFixed64NoTag(long paramLong) throws IOException;

    public abstract void writeGroup(int paramInt, GroupMessage paramGroupMessage, GroupSchema paramGroupSchema)
            throws IOException;

    public abstract void writeGroupNoTag(GroupMessage paramGroupMessage) throws IOException;

    public abstract void writeInt32(int paramInt1, int paramInt2) throws IOException;

    public abstract void writeInt32NoTag(int paramInt) throws IOException;

    public abstract void writeMessage(int paramInt, MessageLite paramMessageLite)
            throws IOException;

    public abstract void writeMessageNoTag(MessageLite paramMessageLite) throws IOException;

    public abstract void writeRawByte(byte paramByte) throws IOException;

    public abstract void writeRawBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
            throws IOException;

    public abstract void writeSInt64(long paramLong, int paramInt) throws IOException;

    public abstract void writeString(int paramInt, String paramString) throws IOException;

    public abstract void writeStringNoTag(String paramString) throws IOException;

    public abstract void writeUInt32(int paramInt1, int paramInt2) throws IOException;

    public abstract void writeUInt32NoTag(int paramInt) throws IOException;

    public abstract void writeUInt64(long paramLong, int paramInt) throws IOException;

    public abstract void writeUInt64NoTag(long paramLong) throws IOException;
}
