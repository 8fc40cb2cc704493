package ru.mibevia.numbers.search.history.interact;

import a.o.f_2;
import a.o.h_2;
import a.o.r;

import java.util.List;

import lib.app.core.search.history.storage.SearchHistoryRepository;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/** Класс, управляющий хранением истории поиска. */
public class SearchHistoryInteractor implements h_2 {

    public final SearchHistoryRepository repository;
    public final f_2 lifecycle;

    public SearchHistoryInteractor(SearchHistoryRepository repository, f_2 lifecycle) {
        this.lifecycle = lifecycle;
        this.repository = repository;
        // Observes the lifecycle until ON_DESTROY, where it removes itself.
        lifecycle.a(this);
    }

    @r(f_2.a_2.ON_DESTROY)
    private void onDestroy() {
        lifecycle.c(this);
    }

    @r(f_2.a_2.ON_STOP)
    private void onStop() {
        // History is written to storage on every stop. Entries added after the last stop are held
        // only in the repository until then.
        repository.save();
    }


    public void saveHistory(PlateData plateData) {
        // Empty plates are never added to history.
        if (!plateData.isEmpty()) {
            repository.add(plateData);
        }
    }

    /** История поиска */
    public List<PlateData> getHistory() {
        return repository.getAll();
    }

}
