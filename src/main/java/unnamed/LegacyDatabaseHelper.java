package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database file of an older app version only to read it out; it creates and upgrades
 * nothing. kind tells which old file it serves (0: reports_database, 1: session_database).
 */
public final class LegacyDatabaseHelper extends SQLiteOpenHelper {
    public final int kind;

    public LegacyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
