/*
 * Offers a few static helpers: a shared empty byte array, a UTF-8 charset, a long-to-int hash that
 * folds the two halves together, and a merge of two messages of the same type through a builder.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static int hashLong(long n) {
        // Folds the high word into the low one, e.g. (1L << 32) | 1 gives 1 XOR 1 = 0.
        return (int) (n ^ (n >>> 32));
    }

    public static ModelConfig mergeFrom2(Object message, Object other) {

        ModelConfig defaultInstance = (ModelConfig) (MessageLite) message;

        BaseModel builder = (BaseModel) defaultInstance
                .dynamicMethod(5);
        builder.mergeFrom(defaultInstance);

        MessageLite otherMessage = (MessageLite) other;
        // A different message class is reported and yields null instead of a merged copy.
        if (!builder.defaultInstance.getClass().isInstance(otherMessage)) {
            Connectivity.reportError("mergeFrom(MessageLite) can only merge messages of the same type.");
            return null;
        }

        builder.mergeFrom((ModelConfig) otherMessage);

        return builder.build();
    }
}
