/*
 * Presenter that subscribes to a state holder's events and re-renders on every change to uploads,
 * busy state, photos or items by dispatching a render request. Its constructor registers it as a
 * lifecycle observer, registers a result listener and sets a callback on the upload view. It adds
 * itself to the registry's observer list on resume, unless already there, and removes itself on
 * destroy.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;

public final class FeedPresenter implements DefaultLifecycleObserver, UploadObserver {
    public final PlateResultView uploadStore;
    public final TokenProvider stateHolder;
    public final ComponentHolder3 resources;
    public final SearchRequest renderer;
    public final PhotoFetchListener observerRegistry;
    public FeedPresenter(
            Event lifecycle,
            TokenProvider stateHolder,
            CoroutineScopeHolder scopeHolder,
            SearchRequest renderer,
            PhotoFetchListener observerRegistry,
            PlateResultView uploadStore,
            ComponentHolder3 resources) {
        super();
        this.stateHolder = stateHolder;
        this.renderer = renderer;
        this.observerRegistry = observerRegistry;
        this.uploadStore = uploadStore;
        this.resources = resources;
        // Routes events from stateHolder to handleEvent through a function reference, within the
        // given coroutine scope.
        ResultRouter.observe(
                scopeHolder,
                stateHolder,
                new ViewStateHandler(2, this,
                        FeedPresenter.class, "handleEvent",
                        "handleEvent(Lru/mibevia/number/profile/fragment/ui/list/PhotosUploadController$InEvent;)V", 4, 12));
        lifecycle.addObserver(this);
        PresenterCallback deletedReceiver = new PresenterCallback(this, 0);
        ((FileCache) resources.sixth).setResultListener(1342, new CallbackWrapper(deletedReceiver, 3));
        // The upload view gets a separate variant-1 callback.
        uploadStore.subtitleView = new PresenterCallback(this, 1);
    }

    /**
     * Every change callback below funnels here, so rendering is the same whatever changed.
     */
    public final void render() {
        ResultRouter.dispatch(renderer, stateHolder, RenderRequest.INSTANCE);
    }

    @Override
    public void onUploadChanged(UploadItem item) {
        render();
    }

    @Override
    public void onBusyChanged(boolean isBusy) {
        render();
    }

    @Override
    public void onPhotosChanged(ArrayList photos) {
        render();
    }

    @Override
    public void onItemChanged(UploadItem item) {
        render();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        PhotoFetchListener observerRegistry = this.observerRegistry;
        // getClass() here only forces a null check on the registry.
        observerRegistry.getClass();
        ArrayList arrayList = (ArrayList) observerRegistry.payload;
        // Removing an entry that is absent changes nothing.
        arrayList.remove(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The registry payload is cast to ArrayList unchecked; an entry already present is not
        // added again.
        PhotoFetchListener observerRegistry = this.observerRegistry;
        observerRegistry.getClass();
        ArrayList arrayList = (ArrayList) observerRegistry.payload;
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
    }
}
