/*
 * Room implementation of ReportsDatabase at schema version 1, with the single reports table.
 * createOpenHelper builds a delegate whose hooks create, drop and validate that table and forward
 * create and open events to registered callbacks, then wraps it in the configured SQLite open
 * helper. The open hook stores the database and starts the invalidation tracker that watches
 * reports, and reportDao lazily builds one shared DAO.
 */
package ru.mibevia.numbers.edit.cache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ReportsDatabase_Impl extends ReportsDatabase {

	/**
	 * Volatile so that the unlocked first read in reportDao sees a fully built DAO published by
	 * another thread.
	 */
	private volatile ReportDao daoInstance;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The identity hash passed here is the same string written into room_master_table below.
		// Changing the schema means updating the table SQL, the check in validateMigration and
		// both hashes together.
		RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			// CREATE INDEX has no IF NOT EXISTS, so this runs cleanly only when reports and its
			// indexes are absent, as on a new file or after dropAllTables, because dropping a
			// table in SQLite also removes its indexes.
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carplate_id` INTEGER NOT NULL, `photo_id` INTEGER NOT NULL, `carplate` TEXT, `creation_time` INTEGER NOT NULL)");
				db.execSQL("CREATE  INDEX `index_reports_carplate_id` ON `reports` (`carplate_id`)");
				db.execSQL("CREATE  INDEX `index_reports_photo_id` ON `reports` (`photo_id`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on the fixed key 42 keeps the master table at one row, however
				// often the tables are recreated.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c96eed2861c9e0cb28b53c86c9fa5964\")");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `reports`");
			}

			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				if (ReportsDatabase_Impl.this.mCallbacks != null) {
					int _size = ReportsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i ++) {
						ReportsDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
					}
				}
			}

			// mDatabase and the invalidation tracker are set up before the callbacks run, so a
			// callback that touches the database finds both ready.
			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				ReportsDatabase_Impl.this.mDatabase = db;
				ReportsDatabase_Impl.this.internalInitInvalidationTracker(db);
				if (ReportsDatabase_Impl.this.mCallbacks != null) {
					int _size = ReportsDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i ++) {
						ReportsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
					}
				}
			}

			// Column arguments are name, type, not-null flag and primary-key position, so id alone
			// is the key and only carplate may hold null. Example: if a migration left carplate
			// declared NOT NULL, the column read from the database differs, equals fails and the
			// exception prints both layouts.
			@Override
			protected void validateMigration(SupportSQLiteDatabase db) {
				HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(5);
				_columnsReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_columnsReports.put("carplate_id", new TableInfo.Column("carplate_id", "INTEGER", true, 0));
				_columnsReports.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", true, 0));
				_columnsReports.put("carplate", new TableInfo.Column("carplate", "TEXT", false, 0));
				_columnsReports.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0));
				HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(2);
				_indicesReports.add(new TableInfo.Index("index_reports_carplate_id", false, Arrays.asList("carplate_id")));
				_indicesReports.add(new TableInfo.Index("index_reports_photo_id", false, Arrays.asList("photo_id")));
                TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
				TableInfo _existingReports = TableInfo.read(db, "reports");
				if (! _infoReports.equals(_existingReports)) {
					throw new IllegalStateException("Migration didn't properly handle reports(ru.mibevia.numbers.edit.cache.database.ReportedLicencePlate).\n"
							+ " Expected:\n" + _infoReports + "\n"
							+ " Found:\n" + _existingReports);
				}
			}
		}, "c96eed2861c9e0cb28b53c86c9fa5964", "a8a72e6af43e2229db085a4ac3bc15d8");
		// Passing openHelper as the callback routes the platform's create, upgrade and open events
		// through the delegate above.
		SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		return new InvalidationTracker(this, "reports");
	}

	@Override
	public void clearAllTables() {
		// Must run off the main thread. The delete runs in a transaction; afterwards a full WAL
		// checkpoint runs, and a VACUUM shrinks the file only when no outer transaction is still
		// open, because SQLite refuses VACUUM inside a transaction.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `reports`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public ReportDao reportDao() {
		// Double-checked locking: the fast path skips the lock once the DAO exists, and the second
		// check inside the lock stops two threads from each creating one.
		if (daoInstance != null) return daoInstance;
		synchronized(this) {
			if(daoInstance == null) {
                daoInstance = new ReportDaoImpl(this);
			}
			return daoInstance;
		}
	}
}
