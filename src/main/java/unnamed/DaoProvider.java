package unnamed;

import kotlin.jvm.functions.Function0;
import ru.mibevia.numbers.db.MainDatabase_Impl;

/**
 * Builds the DAO of one MainDatabase getter, picked by index in getter order, the first time its
 * lazy holder is read.
 */
public final class DaoProvider implements Function0<Object> {
    public final MainDatabase_Impl database;
    public final int index;

    public DaoProvider(MainDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return new FavoriteDao(database);
            case 1:
                return new PhotoDao(database);
            case 2:
                return new CacheDao(database);
            case 3:
                return new SearchDao(database);
            case 4:
                return new HistoryDao(database);
            case 5:
                return new LocalDao(database);
            case 6:
                return new PriceDao(database);
            default:
                return new SettingsDao(database);
        }
    }
}
