package ru.mibevia.numbers.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActionHandler;
import unnamed.StoreConfig;
import unnamed.TypeTokens;
import unnamed.SearchDao;
import unnamed.PriceDao;
import unnamed.DaoProvider;
import unnamed.PlateRepository;
import unnamed.PhotoDao;
import unnamed.HistoryDao;
import unnamed.SettingsDao;
import unnamed.SynchronizedLazy;
import unnamed.ObservableQueryManager;
import unnamed.OpenHelperFactory;
import unnamed.SingletonMarker;
import unnamed.SchemaOpenHelper;

/**
 * Holds one SynchronizedLazy per DAO. Each getter casts the held value to its declared type.
 */
public final class MainDatabase_Impl extends MainDatabase {
  public final SynchronizedLazy _favorite;

  public final SynchronizedLazy _photo;

  public final SynchronizedLazy _cache;

  public final SynchronizedLazy _search;

  public final SynchronizedLazy _history;

  public final SynchronizedLazy _local;

  public final SynchronizedLazy _price;

  public final SynchronizedLazy _settings;

  /**
   * Each provider gets its own index, 0 to 7. A getter casts what its holder yields, so a field's
   * index must keep producing the type that getter casts to. If it doesn't, the first call throws
   * ClassCastException.
   */
  public MainDatabase_Impl() {
    DaoProvider favoriteProvider = new DaoProvider(this, 0);
    _favorite = new SynchronizedLazy(favoriteProvider);
    DaoProvider photoProvider = new DaoProvider(this, 1);
    _photo = new SynchronizedLazy(photoProvider);
    DaoProvider cacheProvider = new DaoProvider(this, 2);
    _cache = new SynchronizedLazy(cacheProvider);
    DaoProvider searchProvider = new DaoProvider(this, 3);
    _search = new SynchronizedLazy(searchProvider);
    DaoProvider historyProvider = new DaoProvider(this, 4);
    _history = new SynchronizedLazy(historyProvider);
    DaoProvider localProvider = new DaoProvider(this, 5);
    _local = new SynchronizedLazy(localProvider);
    DaoProvider priceProvider = new DaoProvider(this, 6);
    _price = new SynchronizedLazy(priceProvider);
    DaoProvider settingsProvider = new DaoProvider(this, 7);
    _settings = new SynchronizedLazy(settingsProvider);
  }

  @Override
  public final OpenHelperFactory createOpenHelper() {
    return new SchemaOpenHelper(this);
  }

  /**
   * No automatic migrations. A new empty list is returned on every call.
   */
  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList();
  }

  /**
   * No auto-migration specs. A new empty set is returned on every call.
   */
  @Override
  public final Set getAutoMigrationSpecs() {
    return new LinkedHashSet();
  }

  /**
   * Every DAO type maps to the same SingletonMarker.INSTANCE. LinkedHashMap keeps them in
   * insertion order, which follows the getter order.
   */
  @Override
  public final LinkedHashMap getTypeConverters() {
    LinkedHashMap _tempTypeConvertersMap;
    _tempTypeConvertersMap = new LinkedHashMap();
    _tempTypeConvertersMap.put(TypeTokens.of(StoreConfig.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(PhotoDao.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(PlateRepository.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(SearchDao.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(HistoryDao.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(ActionHandler.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(PriceDao.class), SingletonMarker.INSTANCE);
    _tempTypeConvertersMap.put(TypeTokens.of(SettingsDao.class), SingletonMarker.INSTANCE);
    return (LinkedHashMap)_tempTypeConvertersMap;
  }

  /**
   * The cast holds only while provider index 0 yields a StoreConfig.
   */
  @Override
  public final StoreConfig getFavoriteDao() {
    return (StoreConfig)_favorite.getValue();
  }

  @Override
  public final PhotoDao getPhotoDao() {
    return (PhotoDao)_photo.getValue();
  }

  @Override
  public final PlateRepository getCacheDao() {
    return (PlateRepository)_cache.getValue();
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
  public final ActionHandler getLocalDao() {
    return (ActionHandler)_local.getValue();
  }

  @Override
  public final PriceDao getPriceDao() {
    return (PriceDao)_price.getValue();
  }

  @Override
  public final SettingsDao getSettingsDao() {
    return (SettingsDao)_settings.getValue();
  }

  /**
   * Both maps are empty, so no shadow tables or views are tracked. Only the names listed below are
   * observed.
   */
  @Override
  public final ObservableQueryManager createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap();
    final LinkedHashMap _viewTables = new LinkedHashMap();
    // These names must match the schema's table names exactly, including case. Any table left out
    // is not tracked.
    String[] _tables = new String[]{"profile_photo_cache","report","photo_under_uploading","avg_price_cache","history_time","history_preview","history_info","history_new_photos","favorite_time","records_count","AddedPhoto"};
    return new ObservableQueryManager(this, shadowTablesMap, _viewTables, _tables);
  }
}
