/*
 * Wraps a search history repository and ties its saving to the lifecycle: it subscribes in the
 * constructor, calls save() on each ON_STOP and unsubscribes on ON_DESTROY. Between stops,
 * saveHistory only adds to the repository and getHistory reads from it.
 */
package ru.mibevia.numbers.search.history.interact;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import lib.app.core.search.history.storage.SearchHistoryRepository;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/** Класс, управляющий хранением истории поиска. */
public class SearchHistoryInteractor implements LifecycleObserver {

    public final SearchHistoryRepository repository;
    public final Lifecycle lifecycle;

    public SearchHistoryInteractor(SearchHistoryRepository repository, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.repository = repository;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        repository.save();
    }


    public void saveHistory(PlateData plateData) {
        // Empty plate data is not added here, so blank searches stay out of the history.
        if (!plateData.isEmpty()) {
            repository.add(plateData);
        }
    }

    /** История поиска */
    public List<PlateData> getHistory() {
        return repository.getAll();
    }

}
