/*
 * Implements MainDatabase on Room. It creates the eleven tables of schema version 21 and lists
 * them once in TABLES, which is used to drop them, to clear them and to track changes.
 * createOpenHelper builds the SQLite helper. Its delegate creates the tables on a new file, and on
 * every open it stores the database and starts the invalidation tracker before the builder
 * callbacks run. Each DAO is built by a DaoProvider that holds this database and an index from 0
 * to 7. This happens the first time its Lazy is read, and the same DAO is returned afterwards.
 */
package ru.mibevia.numbers.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LocalDao;
import unnamed.FavoriteDao;
import unnamed.SearchDao;
import unnamed.PriceDao;
import unnamed.DaoProvider;
import unnamed.CacheDao;
import unnamed.PhotoDao;
import unnamed.HistoryDao;
import unnamed.SettingsDao;

/**
 * Holds one lazy holder per DAO. Each getter casts the held value to its declared type.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /** MD5 of the schema created in createAllTables; Room keeps it in room_master_table. */
  static final String IDENTITY_HASH = "2f548b4176386d47c1acfabf03e5191d";

  /**
   * Holds the eleven tables of createAllTables, in the same order. dropAllTables, clearAllTables
   * and createInvalidationTracker all iterate this array, so a table created above but missing
   * here would not be dropped, cleared or observed.
   */
  static final String[] TABLES = new String[]{"profile_photo_cache","report","photo_under_uploading","avg_price_cache","history_time","history_preview","history_info","history_new_photos","favorite_time","records_count","AddedPhoto"};

  /**
   * kotlin's lazy(initializer) is synchronized by default, so the provider runs at most once even
   * when several threads call getFavoriteDao together.
   */
  public final Lazy _favorite;

  public final Lazy _photo;

  public final Lazy _cache;

  public final Lazy _search;

  public final Lazy _history;

  public final Lazy _local;

  public final Lazy _price;

  public final Lazy _settings;

  /**
   * Only the providers are made here, and each gets this instance and its own index, 0 for
   * favorites up to 7 for settings. No DAO or database access happens during construction.
   */
  public MainDatabase_Impl() {
    DaoProvider favoriteProvider = new DaoProvider(this, 0);
    _favorite = LazyKt.lazy(favoriteProvider);
    DaoProvider photoProvider = new DaoProvider(this, 1);
    _photo = LazyKt.lazy(photoProvider);
    DaoProvider cacheProvider = new DaoProvider(this, 2);
    _cache = LazyKt.lazy(cacheProvider);
    DaoProvider searchProvider = new DaoProvider(this, 3);
    _search = LazyKt.lazy(searchProvider);
    DaoProvider historyProvider = new DaoProvider(this, 4);
    _history = LazyKt.lazy(historyProvider);
    DaoProvider localProvider = new DaoProvider(this, 5);
    _local = LazyKt.lazy(localProvider);
    DaoProvider priceProvider = new DaoProvider(this, 6);
    _price = LazyKt.lazy(priceProvider);
    DaoProvider settingsProvider = new DaoProvider(this, 7);
    _settings = LazyKt.lazy(settingsProvider);
  }

  /**
   * Version 21 follows the builder's migrations, which end at 20 -> 21. The history tables are
   * created as the 5 -> 6 migration creates them.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 21 passed to the Delegate is the schema version. The helper compares the hash stored in
    // the file with IDENTITY_HASH, which is given both as the identity hash and as the legacy
    // hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_photo_cache` (`id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `page_url` TEXT NOT NULL, `original_width` INTEGER NOT NULL, `original_height` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `number_plates` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`number_plate_id` INTEGER NOT NULL, `photo_id` INTEGER NOT NULL, `old_number_plate` TEXT, `number_plate` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`number_plate_id`, `photo_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_under_uploading` (`uri` TEXT NOT NULL, `photo_id` INTEGER, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `photo` TEXT, PRIMARY KEY(`uri`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `avg_price_cache` (`plate` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`plate`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_time` (`plate_data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`plate_data`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_preview` (`plate_data` TEXT NOT NULL, `preview_url` TEXT, PRIMARY KEY(`plate_data`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_info` (`plate_data` TEXT NOT NULL, `year` INTEGER, `car_name` TEXT, PRIMARY KEY(`plate_data`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_new_photos` (`plate_data` TEXT NOT NULL, `new_photos` INTEGER NOT NULL, PRIMARY KEY(`plate_data`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_time` (`plate_data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`plate_data`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `records_count` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddedPhoto` (`photoId` INTEGER NOT NULL, `plateData` TEXT NOT NULL, PRIMARY KEY(`photoId`, `plateData`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (MainDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : MainDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        MainDatabase_Impl.this.mDatabase = db;
        MainDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MainDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : MainDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The name comes from the builder configuration. For the platform SQLite helper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All DELETEs run in one transaction, so a failure part way leaves every table unchanged.
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // This runs even when a DELETE throws. The WAL checkpoint writes the log back to the main
      // file and the cursor is closed at once. VACUUM runs only outside a transaction because
      // SQLite refuses it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Every DAO type maps to an empty list, as no DAO needs a type converter. LinkedHashMap keeps them in
   * insertion order, which follows the getter order.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    LinkedHashMap<Class<?>, List<Class<?>>> _tempTypeConvertersMap;
    _tempTypeConvertersMap = new LinkedHashMap<Class<?>, List<Class<?>>>();
    _tempTypeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(PhotoDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(SearchDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(LocalDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(PriceDao.class, Collections.<Class<?>>emptyList());
    _tempTypeConvertersMap.put(SettingsDao.class, Collections.<Class<?>>emptyList());
    return _tempTypeConvertersMap;
  }

  /**
   * The cast holds only while provider index 0 yields a FavoriteDao.
   */
  @Override
  public final FavoriteDao getFavoriteDao() {
    return (FavoriteDao)_favorite.getValue();
  }

  @Override
  public final PhotoDao getPhotoDao() {
    // Provider index 1 builds the PhotoDao on the first call, and every later call returns that
    // same object.
    return (PhotoDao)_photo.getValue();
  }

  @Override
  public final CacheDao getCacheDao() {
    return (CacheDao)_cache.getValue();
  }

  @Override
  public final SearchDao getSearchDao() {
    return (SearchDao)_search.getValue();
  }

  @Override
  public final HistoryDao getHistoryDao() {
    return (HistoryDao)_history.getValue();
  }

  @Override
  public final LocalDao getLocalDao() {
    return (LocalDao)_local.getValue();
  }

  @Override
  public final PriceDao getPriceDao() {
    return (PriceDao)_price.getValue();
  }

  @Override
  public final SettingsDao getSettingsDao() {
    return (SettingsDao)_settings.getValue();
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap();
    final LinkedHashMap _viewTables = new LinkedHashMap();
    String[] _tables = TABLES;
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, _tables);
  }
}
