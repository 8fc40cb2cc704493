/*
 * Drives a favorites list screen across lifecycle events. The constructor builds the saved-state
 * properties, registers the observer with the lifecycle, installs callbacks on the holder and
 * replays any saved removing plate. onResume subscribes three PlateCallback listeners, loads
 * favorites in a transaction, maps them into list items, shows either the list or the empty
 * placeholder, then restores the scroll position. onPause saves the scroll position and
 * unsubscribes the same listeners, so they stay registered only between resume and pause.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateFavoritesObserver implements DefaultLifecycleObserver {
    public final AppStartupTask holder;
    public final ImageDecoder plateRepository;
    public final MultiRoleHolder eventBus;
    public final AppController plateBus;
    public final AppConfig navigator;
    public final Event lifecycle;
    public final Handler handler;
    public final BundleProperty scrollStateStore;
    public final PlateCallback favoritesListener;
    public final PlateCallback removeListener;
    public final PlateCallback plateListener;
    public final HolderAdapter removingPlateDelegate;
    public Scheduler scope;

    /**
     * Holds the one property reference used as the key when reading removingPlateDelegate.
     */
    public static final hf1[] PROPERTIES;
    static {
        PropertyRef rememberDelegate = new PropertyRef(PlateFavoritesObserver.class, "removingPlateData", "getRemovingPlateData()Lru/mibevia/numbers/data/core/PlateData;");
        TypeTokens.factory.getClass();
        PROPERTIES = new hf1[] { rememberDelegate };
    }

    /**
     * Non-null is checked through getClass for holder, eventBus, plateBus and navigator only.
     */
    public PlateFavoritesObserver(AppStartupTask holder, ImageDecoder plateRepository, MultiRoleHolder eventBus, AppController plateBus, AppConfig navigator, Event lifecycle, PropertyListener propertyListener) {
        holder.getClass();
        eventBus.getClass();
        plateBus.getClass();
        navigator.getClass();
        this.holder = holder;
        this.plateRepository = plateRepository;
        this.eventBus = eventBus;
        this.plateBus = plateBus;
        this.navigator = navigator;
        this.lifecycle = lifecycle;
        this.handler = new Handler(Looper.getMainLooper());
        // Scroll state is saved under the key favorite_scroll_state, with a null default.
        BundleProperty rememberDelegate = new BundleProperty("favorite_scroll_state", (Object)null, propertyListener, 8);
        scrollStateStore = rememberDelegate;
        // Kinds 0 to 2 are the favorites, remove and plate listeners toggled by onResume and
        // onPause; kind 3 is installed on the holder below.
        favoritesListener = new PlateCallback(this, 0);
        removeListener = new PlateCallback(this, 1);
        plateListener = new PlateCallback(this, 2);
        hf1[] propReferences = PROPERTIES;

        propReferences[0].getClass();
        // An ArrayList-typed property would fail here; the removing plate is stored as a single
        // PlateData.
        if (TypeTokens.typeOf(PlateData.class).equals(TypeTokens.typeOf(ArrayList.class))) {
            String msg = HashUtils.concat("Property(", "removing_plate_data", ") Error: for ArrayList delegates use listStateProperty instead.");
            CoroutineMarker.fail(msg);
            throw null;
        } else {
            BundleProperty removingPlateState = new LoadingHolder(TypeTokens.typeOf(PlateData.class), "removing_plate_data", propertyListener, null).create();
            this.removingPlateDelegate = new HolderAdapter(1, removingPlateState);
            lifecycle.addObserver(this);
            // Callbacks are set on the holder before the saved plate is read, because the replay
            // below calls pollState.
            holder.pollState = new PlateCallback(this, 3);
            holder.eventStore = new StateChangeListener(1, this);
            PlateData pData = (PlateData) removingPlateDelegate.getValue(this, propReferences[0]);
            // A plate saved by an earlier instance goes straight to pollState; when nothing is
            // saved, no call is made.
            if (pData != null) {
                PlateCallback pPollState = (PlateCallback) holder.pollState;
                if (pPollState != null) {
                    pPollState.invoke(pData);
                }
            }
        }
    }

    @Override
    public void onDestroy(mh1 owner) {
        owner.getClass();
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Unregisters so the lifecycle no longer holds this observer after destroy.
        lifecycle.removeObserver(this);
    }

    @Override
    public void onResume(mh1 owner) {
        owner.getClass();
        DefaultLifecycleObserver.super.onResume(owner);

        MultiRoleHolder eventBus = this.eventBus;
        eventBus.getClass();
        PlateCallback favoritesListener = this.favoritesListener;
        favoritesListener.getClass();
        // The sets ignore a second add, so a resume without a pause in between still registers
        // each listener once.
        HashSet tFavoritesList = (HashSet) eventBus.tertiary;
        tFavoritesList.add(favoritesListener);
        PlateCallback removeListener = this.removeListener;
        removeListener.getClass();
        HashSet rPlatesList = (HashSet) eventBus.quaternary;
        rPlatesList.add(removeListener);
        FavoriteRepository fRepository = (FavoriteRepository) eventBus.primary;
        boolean exclusive = true;
        boolean writeTransaction = true;

        // Reads all favorites in a transaction with both flags true, running a LambdaDispatcher of
        // kind 11 over the repository.
        List pList = (List) TransactionRunner.run(fRepository.database, exclusive, writeTransaction, new LambdaDispatcher(11, fRepository));
        ArrayList result = new ArrayList();
        Iterator iPlates = pList.iterator();
        while (iPlates.hasNext()) {
            Object pItem = iPlates.next();
            Favorite favorite = (Favorite) pItem;
            FavoriteItem toRemove = null;
            // A favorite whose plate number fails to parse, or whose item cannot be built, is
            // skipped silently; e.g. three favorites with one bad number yield two items.
            try {
                PlateData parsedPlate = PlateData.stringToPlateData(favorite.plateNumber);
                parsedPlate.getClass();
                PlateInfo plateInfo = favorite.info;
                // Missing info, new-photo data or preview leave brand, year and URL null and the
                // new-photo count at 0.
                String plateBrand = null;
                if (plateInfo != null) {
                    plateBrand = plateInfo.brand;
                }
                Integer plateYear = null;
                if (plateInfo != null) {
                    plateYear = plateInfo.year;
                }
                int newPhotos = 0;
                CachedPhotoEntry newPhotosInfo = favorite.newPhotos;
                if (newPhotosInfo != null) {
                    newPhotos = newPhotosInfo.count;
                }
                String previewUrl = null;
                PlatePreview platePreview = favorite.preview;
                if (platePreview != null) {
                    previewUrl = platePreview.url;
                }
                toRemove = new FavoriteItem(parsedPlate, plateBrand, plateYear, newPhotos, previewUrl);
            } catch(Exception e) {}
            if (toRemove != null) {
                result.add(toRemove);
            }
        }
        AppStartupTask holder = this.holder;
        holder.getClass();
        LinearLayout emptyList = (LinearLayout) holder.placeholderView;
        RecyclerView favoritesList = (RecyclerView) holder.listView;
        // pendingTasks gets its own copy of the items.
        holder.pendingTasks = new LinkedList(result);
        // Visibility 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the list and the
        // placeholder shows.
        if (result.isEmpty()) {
            favoritesList.setVisibility(8);
            emptyList.setVisibility(0);
        } else {
            favoritesList.setVisibility(0);
            emptyList.setVisibility(8);
            AppController bus = (AppController) holder.tasksRunner;
            // Non-empty items are handed to the holder's tasksRunner as a dispatcher of kind 13.
            bus.post(new CaseDispatcher(result, 13, holder));
        }

        AppController plateBus = this.plateBus;
        plateBus.getClass();
        PlateCallback plateListener = this.plateListener;
        plateListener.getClass();
        HashSet plateList = (HashSet) plateBus.cache;
        plateList.add(plateListener);
        BundleProperty scrollStateProp = this.scrollStateStore;
        // A saved state is applied only when the list has a layout manager; with nothing saved,
        // the position is left as is.
        Parcelable scrollState = (Parcelable) scrollStateProp.valueOrDefault(scrollStateProp.defaultValue);
        if (scrollState != null) {
            dk2 recyclerLayout = favoritesList.getLayoutManager();
            if (recyclerLayout != null) {
                recyclerLayout.f0(scrollState);
            }
        }
    }

    @Override
    public void onPause(mh1 owner) {
        owner.getClass();
        DefaultLifecycleObserver.super.onPause(owner);

        RecyclerView favoritesList = (RecyclerView) this.holder.listView;
        dk2 recyclerLayout = favoritesList.getLayoutManager();
        Parcelable scrollState = null;
        if (recyclerLayout != null) {
            // Without a layout manager, null is stored, which clears any earlier saved position.
            scrollState = recyclerLayout.g0();
        }

        this.scrollStateStore.value = scrollState;

        // Removes exactly the listeners added in onResume.
        MultiRoleHolder eventBus = this.eventBus;
        eventBus.getClass();
        PlateCallback favoritesListener = this.favoritesListener;
        favoritesListener.getClass();
        HashSet tFavoritesList = (HashSet) eventBus.tertiary;
        tFavoritesList.remove(favoritesListener);
        PlateCallback removeListener = this.removeListener;
        removeListener.getClass();
        HashSet rPlatesList = (HashSet) eventBus.quaternary;
        rPlatesList.remove(removeListener);
        AppController plateBus = this.plateBus;
        plateBus.getClass();
        PlateCallback plateListener = this.plateListener;
        plateListener.getClass();
        HashSet plateList = (HashSet) plateBus.cache;
        plateList.remove(plateListener);
    }

    /**
     * The bit with value 4 in i drops the duration: i = 4 passes null as the display time, while i
     * = 0 passes duration unchanged.
     */
    public static void showMessage(PlateFavoritesObserver observer, int strMsg, Integer duration, Map map, int i) {
        Integer displayFor = null;
        if ((i & 4) == 0) {
            displayFor = duration;
        }
        // The message always uses the same resource id and flag value 240; only strMsg, the
        // duration and map vary.
        observer.navigator.show(new ScreenEvent(2131821230, strMsg, displayFor, map, null, null, null, 240));
    }
}
