/*
 * Prepared SQL statement: bind parameters by index, step through result rows, read typed columns,
 * then reset or close.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(byte[] value, int index);

    void bindLong(long value, int index);

    void bindNull(int index);

    /**
     * Unlike the other binders, this one takes the index before the value.
     */
    void bindString(int index, String value);

    void clearBindings();

    // Reads the first column as a boolean
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    void reset();

    boolean step();

    @Override
    void close();
}
