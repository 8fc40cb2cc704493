package ru.mibevia.numbers.db;

import unnamed.ActionHandler;
import unnamed.BaseDatabase;
import unnamed.PlateRepository;
import unnamed.PhotoDao;
import unnamed.SearchDao;
import unnamed.StoreConfig;
import unnamed.SettingsDao;
import unnamed.HistoryDao;
import unnamed.PriceDao;

/**
 * Declares one accessor per DAO. MainDatabase_Impl serves each one from its own SynchronizedLazy
 * holder.
 */
public abstract class MainDatabase extends BaseDatabase {

    public abstract StoreConfig getFavoriteDao();

    public abstract PhotoDao getPhotoDao();

    public abstract PlateRepository getCacheDao();

    public abstract SearchDao getSearchDao();

    public abstract HistoryDao getHistoryDao();

    public abstract ActionHandler getLocalDao();

    public abstract PriceDao getPriceDao();

    public abstract SettingsDao getSettingsDao();

}
