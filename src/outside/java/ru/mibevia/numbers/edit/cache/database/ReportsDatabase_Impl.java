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

/**
 * Room implementation for schema version 1 with the single reports table.
 */
public final class ReportsDatabase_Impl extends ReportsDatabase {

	private volatile ReportDao daoInstance;

	@Override
	protected SupportSQLiteOpenHelper b(DatabaseConfiguration configuration) {
		// The identity hash passed here is the same string written into room_master_table below.
		// Changing the schema means updating the table SQL, the check in e and both hashes
		// together.
		RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void b(SupportSQLiteDatabase db) {
				db.c("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carplate_id` INTEGER NOT NULL, `photo_id` INTEGER NOT NULL, `carplate` TEXT, `creation_time` INTEGER NOT NULL)");
				// Both indexes are non-unique, so one plate or photo can have many reports.
				db.c("CREATE  INDEX `index_reports_carplate_id` ON `reports` (`carplate_id`)");
				db.c("CREATE  INDEX `index_reports_photo_id` ON `reports` (`photo_id`)");
				db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 holds the identity hash that is compared when the database is opened.
				db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c96eed2861c9e0cb28b53c86c9fa5964\")");
			}

			@Override
			public void a(SupportSQLiteDatabase db) {
				db.c("DROP TABLE IF EXISTS `reports`");
			}

			@Override
			protected void d(SupportSQLiteDatabase db) {
				if (ReportsDatabase_Impl.this.c != null) {
					int _size = ReportsDatabase_Impl.this.c.size();
					for (int _i = 0; _i < _size; _i ++) {
						ReportsDatabase_Impl.this.c.get(_i).a(db);
					}
				}
			}

			@Override
			public void c(SupportSQLiteDatabase db) {
				ReportsDatabase_Impl.this.a = db;
				ReportsDatabase_Impl.this.a(db);
				if (ReportsDatabase_Impl.this.c != null) {
					int _size = ReportsDatabase_Impl.this.c.size();
					for (int _i = 0; _i < _size; _i ++) {
						ReportsDatabase_Impl.this.c.get(_i).b(db);
					}
				}
			}

			@Override
			protected void e(SupportSQLiteDatabase db) {
				// The expected reports schema (columns, nullability, primary key position and
				// indexes) must equal what is on disk. Any difference throws instead of opening
				// the database.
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
				TableInfo _existingReports = TableInfo.a(db, "reports");
				if (! _infoReports.equals(_existingReports)) {
					throw new IllegalStateException("Migration didn't properly handle reports(ru.mibevia.numbers.edit.cache.database.ReportedLicencePlate).\n"
							+ " Expected:\n" + _infoReports + "\n"
							+ " Found:\n" + _existingReports);
				}
			}
		}, "c96eed2861c9e0cb28b53c86c9fa5964", "a8a72e6af43e2229db085a4ac3bc15d8");
		SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.b).a(configuration.c).a(openHelper).a();
		return configuration.a.a(_sqliteConfig);
	}

	@Override
	protected InvalidationTracker c() {
		// Only the reports table is tracked for invalidation.
		return new InvalidationTracker(this, "reports");
	}

	@Override
	public ReportDao reportDao() {
		// Double-checked locking. Because daoInstance is volatile, the unlocked read sees a fully
		// built DAO, and at most one ReportDaoImpl is created per database.
		if (daoInstance != null) return daoInstance;
		synchronized(this) {
			if(daoInstance == null) {
                daoInstance = new ReportDaoImpl(this);
			}
			return daoInstance;
		}
	}
}
