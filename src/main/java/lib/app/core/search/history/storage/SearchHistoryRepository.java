package lib.app.core.search.history.storage;

import java.util.List;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/**
 * Search history store as SearchHistoryInteractor uses it: entries are added in memory and written out on save().
 */
public interface SearchHistoryRepository {
    void add(PlateData plateData);

    List<PlateData> getAll();

    void save();
}
