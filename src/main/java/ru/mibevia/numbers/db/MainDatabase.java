/*
 * Declares the Room database's eight DAO getters; an implementing subclass supplies each DAO, and
 * callers reach all tables only through these accessors.
 */
package ru.mibevia.numbers.db;

import androidx.room.RoomDatabase;

import unnamed.LocalDao;
import unnamed.CacheDao;
import unnamed.PhotoDao;
import unnamed.SearchDao;
import unnamed.FavoriteDao;
import unnamed.SettingsDao;
import unnamed.HistoryDao;
import unnamed.PriceDao;

/**
 * Abstract, so instances come only from a subclass that implements every getter below.
 */
public abstract class MainDatabase extends RoomDatabase {

    public abstract FavoriteDao getFavoriteDao();

    public abstract PhotoDao getPhotoDao();

    public abstract CacheDao getCacheDao();

    public abstract SearchDao getSearchDao();

    public abstract HistoryDao getHistoryDao();

    public abstract LocalDao getLocalDao();

    public abstract PriceDao getPriceDao();

    public abstract SettingsDao getSettingsDao();

}
