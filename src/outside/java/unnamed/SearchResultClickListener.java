/*
 * On a tap, replaces the clicked row of a search list with the plate record's entries from
 * startIndex on and adds the record's id to the hidden set. It then pads the last grid row with
 * empty cells, commits the changes and shows a screen event. All the state it touches comes from
 * the SearchViewModel reached through the item binder's owner.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import ru.mibevia.numbers.data.core.PlateData;

public final class SearchResultClickListener implements View.OnClickListener {
    public final ItemBinder holder;
    public final int position;
    public final PlateItemHolder plateItem;

    public SearchResultClickListener(ItemBinder itemBinder, int i, PlateItemHolder plateItemHolder) {
        this.holder = itemBinder;
        this.position = i;
        this.plateItem = plateItemHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemBinder itemBinder = this.holder;
        SearchViewModel searchViewModel = (SearchViewModel) ((ViewModelHolder) itemBinder.owner).viewModel;
        int i = this.position;

        SearchResultAdapter searchResultAdapter = searchViewModel.adapter;
        // The row is removed first, so the rows inserted from the same position take its place.
        searchResultAdapter.removeItem(i);

        Container hiddenAliasesStore = searchViewModel.hiddenPlates;
        PlateItemHolder plateItemHolder = this.plateItem;
        long plateId = plateItemHolder.record.id;
        BooleanPreference hiddenIdsPref = (BooleanPreference) hiddenAliasesStore.store;
        ((HashSet) hiddenIdsPref.read(hiddenIdsPref.key)).add(plateId);

        PlateRecord plateResult = plateItemHolder.record;
        PlateData plateData = plateItemHolder.plateData;
        int hiddenIndex = plateItemHolder.startIndex;

        int currentInsertPosition = i;
        for (int k = hiddenIndex; k < plateResult.entries.size(); k++) {
            ListItem newItem = new ListItem(plateResult, plateData, k);
            SearchRepository searchRepository = searchViewModel.searchRepository;
            ResultBinder resultBinder = searchViewModel.resultBinder;
            searchResultAdapter.delegate.insertItem(currentInsertPosition, newItem, searchRepository, resultBinder);
            currentInsertPosition++;
        }

        // Pad the last row with empty cells
        AtomicInteger atomicInteger = searchViewModel.columnCount;
        int mVar = atomicInteger.get();
        // Padding counts all entries, not only the ones just inserted. 7 entries in 3 columns
        // leave 1 in the last row, so 2 empty cells follow; a multiple of the column count adds
        // none.
        int size = plateResult.entries.size() % mVar;
        if (size > 0) {
            for (int i3 = size; i3 < mVar; i3++) {
                searchResultAdapter.insertItem(currentInsertPosition, null, searchViewModel.emptyCellBinder);
                currentInsertPosition++;
            }
        }
        // commit runs once, after every remove and insert above.
        searchResultAdapter.commit();

        AppConfig appConfig = searchViewModel.appConfig;
        HashMap hashMap = new HashMap();
        Integer titleRes = 2131821244;
        Integer messageRes = 2131821245;
        // Title and message are passed as fixed resource IDs, together with an empty map and
        // normal animation speed.
        appConfig.show(new ScreenEvent(titleRes, messageRes, null, hashMap, null, null, null, null, null, null, AnimationSpeed.NORMAL));
    }
}
