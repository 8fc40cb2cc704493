/*
 * One function object whose action, chosen by kind, runs on the PlateData it is invoked with, and
 * which always returns UnitValue.INSTANCE. Kinds 0 and 1 rebuild the owner's car info state with
 * its fourth constructor argument set to true or false. They store it and refresh that row in the
 * search adapter, and kind 0 also shows a message. Kind 2 adds the plate to owner.networkState and
 * any other kind removes it; both then send a report whose map holds the plate text transliterated
 * to Latin.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateActionHandler2 implements ThrowingFunction {
    public final int kind;
    public final CarInfoLifecycleObserver owner;

    public PlateActionHandler2(CarInfoLifecycleObserver owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CarInfoLifecycleObserver owner = this.owner;
        PlateData plate = (PlateData) obj;
        switch (kind) {
            case 0:
                // getClass throws NullPointerException for a null plate before any state is
                // touched.
                plate.getClass();
                BundleProperty stateProp = owner.carInfoTitleState;
                // valueOrDefault falls back to the property's default; a null state makes kind 0
                // do nothing.
                CarInfoState state = (CarInfoState) stateProp.valueOrDefault(stateProp.defaultValue);
                if (state != null) {
                    // Kind 0 acts when the stored plate equals the given one, or when the state is
                    // already marked whatever its plate.
                    if (Objects2.areEqual(state.plate, plate) || state.marked) {
                        CarInfoState newState = new CarInfoState(state.title, state.plate, state.details, true, state.extra);
                        stateProp.value = newState;
                        AdapterSlot binding = owner.carInfoRepository;
                        SearchAdapter adapter = (SearchAdapter) binding.adapter;
                        CarInfoAdapter carInfoAdapter = (CarInfoAdapter) binding.entry;
                        // The row is refreshed by removing and reinserting the entry at the same
                        // index with the new state, then notifying one changed item with no
                        // payload. If the entry is not in the adapter, the index is -1 and the row
                        // is left as it is.
                        int carIndex = adapter.positionOf(carInfoAdapter);
                        if (carIndex != -1) {
                            adapter.removeAt(carIndex);
                            adapter.insertAt(carIndex, newState, carInfoAdapter);
                            ((ListChangeNotifier) adapter.notifier).observers.notifyRangeChanged(carIndex, 1, null);
                        }
                        int titleId = 2131821286;
                        owner.navigation.showMessage(titleId);
                    }
                }
                return unit;
            case 1:
                plate.getClass();
                BundleProperty stateProp2 = owner.carInfoTitleState;
                CarInfoState state2 = (CarInfoState) stateProp2.valueOrDefault(stateProp2.defaultValue);
                // Unlike kind 0, kind 1 acts only when the plates match.
                if (state2 != null && Objects2.areEqual(state2.plate, plate)) {
                    CarInfoState newState2 = new CarInfoState(state2.title, state2.plate, state2.details, false, state2.extra);
                    stateProp2.value = newState2;
                    AdapterSlot binding2 = owner.carInfoRepository;
                    SearchAdapter adapter2 = (SearchAdapter) binding2.adapter;
                    CarInfoAdapter carInfoAdapter2 = (CarInfoAdapter) binding2.entry;
                    int carIndex2 = adapter2.positionOf(carInfoAdapter2);
                    if (carIndex2 != -1) {
                        adapter2.removeAt(carIndex2);
                        adapter2.insertAt(carIndex2, newState2, carInfoAdapter2);
                        ((ListChangeNotifier) adapter2.notifier).observers.notifyRangeChanged(carIndex2, 1, null);
                    }
                }
                return unit;
            case 2:
                plate.getClass();
                owner.networkState.add(plate);
                // The report map is an immutable single entry keyed "Carplate".
                Map hashMap = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(plate.toString()));
                hashMap.getClass();
                // Kind 2 and the default branch pass the same first and third resource ids and
                // differ only in the second.
                owner.sendReport(2131821230, 2131821229, 2131821232, hashMap);
                return unit;
            default:
                plate.getClass();
                // Any kind other than 0, 1 or 2 lands here.
                owner.networkState.remove(plate);
                Map hashMap2 = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(plate.toString()));
                hashMap2.getClass();
                owner.sendReport(2131821230, 2131821233, 2131821232, hashMap2);
                return unit;
        }
    }
}
