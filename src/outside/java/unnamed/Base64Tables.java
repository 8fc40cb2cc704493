/*
 * Keeps the standard Base64 alphabet as a byte array in standardEncodingTable, filled once when
 * the class is initialized.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] standardEncodingTable;

    static {
        // Reading the field initializes ByteBlock first.
        ByteBlock unused = ByteBlock.DEFAULT;
        standardEncodingTable = ByteBlocks.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteBlocks.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
