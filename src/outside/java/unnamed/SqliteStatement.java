/*
 * Adapts an Android SQLiteProgram to SqlProgram by forwarding each bind, clear and close call
 * unchanged. bindBlob and bindLong take the value before the index and swap the order when
 * forwarding. Parameter indices follow SQLite and start at 1.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatement implements SqlProgram {

    public final SQLiteProgram program;

    public SqliteStatement(SQLiteProgram sQLiteProgram) {
        sQLiteProgram.getClass();
        this.program = sQLiteProgram;
    }

    @Override
    public final void bindBlob(byte[] bArr, int i) {
        this.program.bindBlob(i, bArr);
    }

    @Override
    public final void bindDouble(int i, double d) {
        this.program.bindDouble(i, d);
    }

    @Override
    public final void bindLong(long j, int i) {
        this.program.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        this.program.bindNull(i);
    }

    @Override
    public final void bindString(int i, String str) {
        // A null string throws NullPointerException here; null values must go through bindNull.
        str.getClass();
        this.program.bindString(i, str);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public final void close() {
        this.program.close();
    }
}
