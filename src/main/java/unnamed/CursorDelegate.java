/*
 * Wraps another SqlStatement and forwards almost every call to it unchanged. The exceptions are
 * close, which resets the wrapped statement and clears its bindings instead of closing it, and
 * bindString, which rejects null. Because the wrapped statement is never closed, it stays usable
 * for the next execution.
 */
package unnamed;

public final class CursorDelegate implements SqlStatement {
    public final SqlStatement delegate;

    public CursorDelegate(SqlStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean getBoolean() {
        return this.delegate.getBoolean();
    }

    @Override
    public final String getString(int index) {
        return this.delegate.getString(index);
    }

    @Override
    public final boolean step() {
        return this.delegate.step();
    }

    /**
     * Only reset and clearBindings are invoked, in that order, so the delegate returns to its
     * unbound, unexecuted state but keeps its resources.
     */
    @Override
    public final void close() {
        this.delegate.reset();
        this.delegate.clearBindings();
    }

    @Override
    public final void bindString(int index, String value) {
        // A null value throws NullPointerException before reaching the delegate; callers must use
        // bindNull for SQL NULL.
        value.getClass();
        this.delegate.bindString(index, value);
    }

    @Override
    public final byte[] getBlob(int index) {
        return this.delegate.getBlob(index);
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        return this.delegate.getColumnName(index);
    }

    @Override
    public final long getLong(int index) {
        return this.delegate.getLong(index);
    }

    /**
     * The value comes before the index here, unlike bindString; the same order is passed through.
     */
    @Override
    public final void bindLong(long value, int index) {
        this.delegate.bindLong(value, index);
    }

    @Override
    public final boolean isNull(int index) {
        return this.delegate.isNull(index);
    }

    @Override
    public final void bindBlob(byte[] value, int index) {
        this.delegate.bindBlob(value, index);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }
}
