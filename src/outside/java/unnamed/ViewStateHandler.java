/*
 * Routes one two-argument callback to one of sixteen handlers, chosen by the id given at
 * construction; each handler casts the incoming event and the stored target to the types that id
 * expects. The handlers show, hide or animate views, track analytics events, and send actions
 * through DimensionUtils with a request and a location. They also save view states and start
 * activities or services for photo uploads. Several handlers store a current state or id on the
 * target for one event type and read it back for later ones, so the storing event must arrive
 * first for the others to act. Unrecognised event subtypes call CoroutineMarker.fail() and yield
 * null; handled events yield UnitResult.INSTANCE.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

public final class ViewStateHandler extends AdaptedCallable implements BinaryFunction {
   // Selects which adapted function reference this instance dispatches to.
   public final int id;

   /**
    * Passes arity, flags, owner class, receiver, name and signature to the base in the order it
    * takes them, and keeps id so invoke can pick its handler.
    */
   public ViewStateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
      super(arity, flags, owner, receiver, name, signature);
      this.id = id;
   }

   /**
    * The continuation argument is never read. The target is read once from the inherited field and
    * cast per case, so an event or target of the wrong type for this id throws ClassCastException.
    */
   @Override
   public final Object invoke(Object event, Object continuation) {
      // Used only by the photo-pick handler and stays 0 when the picked photo is not in the list.
      int index = 0;
      // Every branch that meets an unrecognised event swaps this for null after calling
      // CoroutineMarker.fail().
      UnitResult result = UnitResult.INSTANCE;
      Object target = this.target;
      switch (this.id) {
         case 0: {
            LikeEvent likeEvent = (LikeEvent) event;
            NumberPlateScreenController screen = ((LikeController) target).screen;
            View container = (View) screen.container;
            // VISIBLE and HIDDEN toggle the container between View.VISIBLE (0) and View.GONE (8)
            // without touching the animation driver.
            if (ObjectUtils.equals(likeEvent, LikeEvents.VISIBLE)) {
               container.setVisibility(0);
            } else if (ObjectUtils.equals(likeEvent, LikeEvents.HIDDEN)) {
               container.setVisibility(8);
            } else if (likeEvent instanceof LikeCountEvent) {
               int count = ((LikeCountEvent) likeEvent).count;
               AnimationDriver driver = (AnimationDriver) screen.holder;
               // A positive count moves the driver out of the collapsed state; zero or a negative
               // count moves it in. Nothing happens when the driver is already in the requested
               // state, so repeated counts do not restart an animation.
               if (count > 0) {
                  if (driver.collapsed) {
                     ObjectAnimator animator = driver.animator;
                     driver.collapsed = false;
                     View view = driver.view;
                     view.getVisibility();
                     // When the view already sits within 0.01 of offset() and no animation runs,
                     // making it visible is enough and no animation starts.
                     if (Math.abs(view.getTranslationY() - driver.offset()) < 0.01F && !animator.isRunning()) {
                        view.setVisibility(0);
                     } else {
                        animator.pause();
                        animator.setFloatValues(view.getTranslationY(), driver.offset());
                        // Duration scales with the distance still to cover. For example, with
                        // offset() 100, translationY 40 and duration 300 the animation lasts |(100
                        // − 40) / 100| × 300 = 180 ms.
                        animator.setDuration((long) (Math.abs((driver.offset() - view.getTranslationY()) / driver.offset()) * driver.duration));
                        animator.start();
                     }
                  }
               } else if (!driver.collapsed) {
                  long duration = driver.duration;
                  ObjectAnimator animator = driver.animator;
                  driver.collapsed = true;
                  View view = driver.view;
                  // The animation is skipped only when the view is visible, rests at 0 and the
                  // animator is idle.
                  if (view.getVisibility() != 0 || !(Math.abs(view.getTranslationY() - 0.0F) < 0.01F) || animator.isRunning()) {
                     animator.pause();
                     // A visible view stopped partway animates from where it is, with time
                     // proportional to its share of the height. For example, translationY 50,
                     // height 200 and duration 300 give 75 ms.
                     if (Math.abs(view.getTranslationY() - 0.0F) > 0.01F && view.getVisibility() == 0) {
                        animator.setFloatValues(view.getTranslationY(), 0.0F);
                        animator.setDuration((long) (Math.abs(view.getTranslationY() / view.getHeight()) * duration));
                     } else {
                        // A hidden view, or one already at 0 while the animator runs, replays the
                        // full slide from offset() to 0 with the full duration.
                        animator.setFloatValues(driver.offset(), 0.0F);
                        animator.setDuration(duration);
                     }

                     animator.start();
                  }
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 1: {
            Dependency dependency = (Dependency) event;
            LocalCache cache = (LocalCache) target;
            // Only PhotoItemClicked is handled. Other Dependency types fall through and still
            // return the unit result, without calling fail.
            if (dependency instanceof PhotoItemClicked) {
               AppConfig analytics = cache.analytics;
               AnimationSpeed speed = AnimationSpeed.NORMAL;
               // Two separate screen events are tracked, each with its own empty map and NORMAL
               // speed.
               analytics.track(new ScreenEvent(2131820785, 2131820788, 2131821116, new HashMap<>(), null, null, null, null, null, null, speed));
               analytics.track(new ScreenEvent(2131821105, 2131821106, 2131821117, new HashMap<>(), null, null, null, null, null, null, speed));
            }

            return result;
         }
         case 2: {
            ContentEvent contentEvent = (ContentEvent) event;
            ContentFlow flow = (ContentFlow) target;
            LocationProvider location = flow.location;
            SearchRequest request = flow.request;
            SuccessState success = null;
            // A state change only records the state. The opened, synced and scrolled-to-end events
            // act only when this recorded state is a SuccessState, and are dropped otherwise.
            if (contentEvent instanceof ContentStateChanged) {
               flow.currentState = ((ContentStateChanged) contentEvent).state;
            } else if (contentEvent instanceof ContentOpened) {
               ViewState state = flow.currentState;
               if (state instanceof SuccessState) {
                  success = (SuccessState) state;
               }

               if (success != null) {
                  DimensionUtils.dispatch(request, location, new OpenContentAction(success));
               }
            } else if (contentEvent instanceof ContentSynced) {
               ViewState state = flow.currentState;
               if (state instanceof SuccessState) {
                  success = (SuccessState) state;
               }

               if (success != null) {
                  // Looks up the dataset for the success state's params before sending the sync
                  // action, so the action carries both.
                  Dataset dataset = flow.dataSource.lookup(success.params);
                  DimensionUtils.dispatch(request, location, new SyncContentAction(success, dataset));
               }
            } else if (contentEvent instanceof ContentScrolledToEnd) {
               ViewState state = flow.currentState;
               if (state instanceof SuccessState) {
                  success = (SuccessState) state;
               }

               // Load-more is requested only while the list is not finished, so reaching the end
               // of a complete list does nothing.
               if (success != null && !success.finished) {
                  DimensionUtils.dispatch(request, location, new LoadMoreContentAction(success));
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 3: {
            StateEvent stateEvent = (StateEvent) event;
            StateHolder holder = (StateHolder) target;
            if (stateEvent instanceof StateChangedEvent2) {
               // Stores the new id on the holder before resolving it, so later retry and resume
               // events resolve the same id. A state that does not resolve to an ErrorState is
               // ignored.
               ErrorState error = StateHolder.find(holder.currentId = ((StateChangedEvent2) stateEvent).state);
               if (error != null) {
                  holder.apply(error, false);
               }
            } else if (stateEvent instanceof RetryEvent) {
               ErrorState error = StateHolder.find(holder.currentId);
               // Retry is sent only when the error's status is a FailedResult.
               if (error != null && error.status instanceof FailedResult) {
                  DimensionUtils.dispatch(holder.request, holder.location, new RetryAction(error));
               }
            } else if (stateEvent instanceof ResumeEvent) {
               ErrorState error = StateHolder.find(holder.currentId);
               if (error != null) {
                  // Resume reapplies the same error state, passing true where the first
                  // application passed false.
                  holder.apply(error, true);
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 4: {
            ScrollEvent scrollEvent = (ScrollEvent) event;
            GamificationInfoObserver observer = (GamificationInfoObserver) target;
            // Any non-null scroll event refreshes the views; only a null event fails.
            if (scrollEvent != null) {
               observer.updateViews();
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 5: {
            ScrollSignal signal = (ScrollSignal) event;
            PostsListScreenController controller = (PostsListScreenController) target;
            // The driver is created on the first getValue() call and shared by every later call.
            SynchronizedLazy driver = controller.driver;
            if (signal instanceof ExpandSignal) {
               boolean collapsed = ((ExpandSignal) signal).collapsed;
               // The driver is touched only when the requested collapsed flag differs from its
               // current one.
               if (collapsed != ((AnimationDriver) driver.getValue()).collapsed) {
                  if (collapsed) {
                     ((AnimationDriver) driver.getValue()).collapse();
                  } else {
                     ((AnimationDriver) driver.getValue()).expand();
                  }
               }
            } else if (signal instanceof OffsetSignal) {
               int delta = ((OffsetSignal) signal).delta;
               View view = controller.view;
               // The view moves against the scroll delta. For example, with translationY −30 and
               // height 100: a delta of 50 gives −80, a delta of 100 gives −130 clamped to −100,
               // and a delta of −50 gives 20 clamped to 0.
               float translation = view.getTranslationY() - delta;
               float min = -(float) view.getHeight();
               if (translation < min) {
                  translation = min;
               }

               // The view may move up by at most its height and never below its resting position.
               view.setTranslationY(!(translation > 0.0F) ? translation : 0.0F);
            } else if (signal instanceof ScrollingStopped) {
               // A stop with the active flag false collapses the driver and reports the stop as a
               // ScrollStoppedAction. A stop with the flag true does nothing.
               if (!((ScrollingStopped) signal).active) {
                  ((AnimationDriver) driver.getValue()).collapse();
                  DimensionUtils.dispatch(controller.request, controller.location, new ScrollStoppedAction());
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 6: {
            StateUpdate update = (StateUpdate) event;
            FeedStateStore store = (FeedStateStore) target;
            if (update != null) {
               // Converts the live view state into a saved-state object, which is then written to
               // the store's first delegated property.
               ViewState state = update.state;
               Object savedState;
               if (state instanceof EmptyState) {
                  savedState = EmptySavedState.INSTANCE;
               } else if (state instanceof ErrorState) {
                  Parcelable params = (Parcelable) ((ErrorState) state).params;
                  savedState = new ErrorSavedState(params);
               } else if (state instanceof SuccessState) {
                  SuccessState success = (SuccessState) state;
                  Parcelable params = (Parcelable) success.params;
                  Object data = success.data;
                  int offset = success.offset;
                  boolean finished = success.finished;
                  // Objects.requireNonNull throws NullPointerException when the state has no
                  // params, so nothing is stored in that case. The data goes into payload after
                  // construction.
                  SuccessSavedState saved = new SuccessSavedState(Objects.requireNonNull(params), offset, finished);
                  savedState = saved;
                  saved.payload = data;
               } else if (state instanceof LoadState) {
                  LoadState load = (LoadState) state;
                  Parcelable params = (Parcelable) load.params;
                  Object data = load.data;
                  int offset = load.offset;
                  boolean finished = load.finished;
                  LoadSavedState saved = new LoadSavedState(Objects.requireNonNull(params), offset, finished);
                  savedState = saved;
                  saved.payload = data;
               } else {
                  // A state of no known kind fails and returns before anything is stored.
                  if (!(state instanceof MoreState)) {
                     CoroutineMarker.fail();
                     return null;
                  }

                  MoreState more = (MoreState) state;
                  Parcelable params = (Parcelable) more.params;
                  Object data = more.data;
                  int offset = more.offset;
                  // The saved form of a MoreState keeps no finished flag, and its data goes into
                  // cachedItem rather than payload.
                  MoreLoading saved = new MoreLoading(Objects.requireNonNull(params), offset);
                  savedState = saved;
                  saved.cachedItem = data;
               }

               store.state.setValue(store, FeedStateStore.$$delegatedProperties[0], savedState);
               return result;
            }

            CoroutineMarker.fail();
            return null;
         }
         case 7: {
            UnusedEvent unused = (UnusedEvent) event;
            throw null;
         }
         case 8: {
            ItemEvent itemEvent = (ItemEvent) event;
            ItemFlow flow = (ItemFlow) target;
            LocationProvider location = flow.location;
            SearchRequest request = flow.request;
            if (itemEvent instanceof ItemSelected) {
               // Stores the selected id before resolving it to a MoreState, so the later failed,
               // refreshed and loaded events act on the same item. An id that does not resolve is
               // ignored.
               MoreState more = ItemFlow.find(flow.currentId = ((ItemSelected) itemEvent).state);
               if (more != null) {
                  flow.update(more, false);
               }
            } else if (itemEvent instanceof ItemFailed) {
               MoreState more = ItemFlow.find(flow.currentId);
               // Retry is sent only when the item's status is a FailedResult.
               if (more != null && more.status instanceof FailedResult) {
                  DimensionUtils.dispatch(request, location, new RetryItemAction(more));
               }
            } else if (itemEvent instanceof ItemRefreshed) {
               MoreState more = ItemFlow.find(flow.currentId);
               if (more != null) {
                  DimensionUtils.dispatch(request, location, new RefreshContent(more));
               }
            } else if (itemEvent instanceof ItemLoaded) {
               MoreState more = ItemFlow.find(flow.currentId);
               if (more != null) {
                  // A loaded item first sends its data sync with the dataset looked up by params,
                  // then updates the item with true.
                  Dataset dataset = flow.dataSource.lookup(more.params);
                  DimensionUtils.dispatch(request, location, new SyncData2(more, dataset));
                  flow.update(more, true);
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 9: {
            PhotoPick pick = (PhotoPick) event;
            ViewerEventController controller = (ViewerEventController) target;
            if (pick != null) {
               Photo2 item = pick.item;
               SimpleDraweeView photoView = pick.photoView;
               ProviderHolder photoSource = controller.photoSource;
               // The collected photos replace the source's state, and their image URLs are
               // gathered in the same order. This keeps the URL array index-aligned with the photo
               // list.
               ArrayList photos = photoSource.collectItems();
               photoSource.state = photos;
               ArrayList urls = new ArrayList<>(ListUtils.capacity(photos, 10));
               int size = photos.size();
               int i = 0;
               while (i < size) {
                  Object photo = photos.get(i);
                  i++;
                  urls.add(((Photo2) photo).imageUrl);
               }

               String[] urlArray = (String[]) urls.toArray(new String[0]);
               int count = photos.size();
               int current = 0;
               int j = 0;
               // Position of the picked photo in the list, 0 if it is not there.
               while (j < count) {
                  Object photo = photos.get(j);
                  j++;
                  int next = current + 1;
                  // current goes negative only after int overflow, which throws before a wrong
                  // index could be used.
                  if (current < 0) {
                     Lists.throwOverflow();
                     throw null;
                  }

                  // For example, with photos [A, B, C] and B picked, the loop stops with index 1.
                  if (ObjectUtils.equals((Photo2) photo, item)) {
                     index = current;
                     break;
                  }

                  current = next;
               }

               // Opens the viewer from the tapped view at the picked index, then tracks one screen
               // event.
               controller.navigator.showPhoto(photoView, urlArray, index);
               AppConfig analytics = controller.analytics;
               analytics.track(new ScreenEvent(2131820785, 2131820790, null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
               return result;
            }

            CoroutineMarker.fail();
            return null;
         }
         case 10: {
            PhotosUpdate update = (PhotosUpdate) event;
            PhotosListObserver observer = (PhotosListObserver) target;
            if (update != null) {
               // The state comes from the update's result and is matched against each view-state
               // kind. Every path that handles it returns early.
               ViewState state = (ViewState) update.result.state;
               NullPlate idle = NullPlate.INSTANCE;
               AppController cache = observer.cache;
               // An empty list sends update 23 through the controller and sets the holder's view
               // to View.GONE.
               if (state instanceof EmptyState) {
                  cache.dispatchUpdates(new CoroutineMarker(23));
                  ((View) observer.holder.view).setVisibility(8);
                  return result;
               }

               // Any error sends update 25, stops the refresh indicator and disables swipe. An
               // idle status then reloads, and a FailedResult shows the empty state.
               if (state instanceof ErrorState) {
                  LoadStatus status = ((ErrorState) state).status;
                  cache.dispatchUpdates(new CoroutineMarker(25));
                  GalleryBridge bridge = observer.bridge;
                  bridge.hideRefreshing();
                  bridge.setSwipeEnabled(false);
                  if (ObjectUtils.equals(status, idle)) {
                     observer.loader.reload();
                     return result;
                  }

                  if (status instanceof FailedResult) {
                     observer.showEmptyState();
                     return result;
                  }

                  // Any other error status fails and ends at the shared null return.
                  CoroutineMarker.fail();
               } else if (state instanceof SuccessState) {
                  observer.bindPhotos((PhotoList) ((SuccessState) state).data);
                  return result;
               } else if (state instanceof LoadState) {
                  LoadState load = (LoadState) state;
                  LoadStatus status = load.status;
                  // A LoadState whose status equals the idle value rebinds its data, while a
                  // FailedResult keeps the current list and shows a fixed toast message.
                  if (status.equals(idle)) {
                     observer.bindPhotos((PhotoList) load.data);
                     return result;
                  }

                  if (status instanceof FailedResult) {
                     observer.messenger.showToast("Не удалось обновить список");
                     return result;
                  }

                  CoroutineMarker.fail();
               } else if (state instanceof MoreState) {
                  MoreState more = (MoreState) state;
                  LoadStatus status = more.status;
                  Object data = more.data;
                  // A MoreState binds its data whether its status is idle or failed. The two cases
                  // differ only in the ListAction code sent afterwards: 4 for idle, 3 for failure.
                  if (status.equals(idle)) {
                     observer.bindPhotos((PhotoList) data);
                     cache.dispatchUpdates(new ListAction(observer, 4));
                     return result;
                  }

                  if (status instanceof FailedResult) {
                     observer.bindPhotos((PhotoList) data);
                     cache.dispatchUpdates(new ListAction(observer, 3));
                     return result;
                  }

                  CoroutineMarker.fail();
               } else {
                  CoroutineMarker.fail();
               }
            } else {
               CoroutineMarker.fail();
            }

            // Reached only after CoroutineMarker.fail() on an unhandled state, status or a null
            // update.
            return null;
         }
         case 11: {
            PhotoSelectEvent selectEvent = (PhotoSelectEvent) event;
            PhotoSelectController controller = (PhotoSelectController) target;
            // Any non-null event passes this check, and a null event fails.
            if (selectEvent instanceof PhotoSelectEvent) {
               PermissionRunnable action = new PermissionRunnable(controller, 1);
               // On API level 33 or above the action runs at once. Below that, it runs through
               // ViewStateHolder2.runWhenReady, built from the store's decoder and
               // SharedPreferences together with the permissions presenter.
               if (Build.VERSION.SDK_INT >= 33) {
                  action.invoke();
               } else {
                  NumberPlateScreenController resultStore = controller.resultStore;
                  Presenter permissions = controller.permissions;
                  ImageDecoder decoder = (ImageDecoder) resultStore.state;
                  SharedPreferences preferences = (SharedPreferences) resultStore.container;
                  new ViewStateHolder2(decoder, preferences).runWhenReady(permissions, action);
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 12: {
            AvatarEvent avatarEvent = (AvatarEvent) event;
            UploadLifecycleObserver observer = (UploadLifecycleObserver) target;
            // A picked avatar is removed by its URI from the bridge, and the upload callback is
            // invoked only if one is set.
            if (avatarEvent instanceof AvatarPicked) {
               PlateResultView uploadStore = observer.uploadStore;
               Uri uri = ((AvatarPicked) avatarEvent).photo.uri;
               ((GalleryBridge) uploadStore.rootView).removeByUri(uri);
               OnUploadCallback callback = (OnUploadCallback) uploadStore.subtitleView;
               if (callback != null) {
                  callback.invoke();
               }
            } else if (avatarEvent instanceof ProfilePhotoEvent) {
               PlateUploadRequest request = ((ProfilePhotoEvent) avatarEvent).request;
               ComponentHolder3 resources = observer.resources;
               PhotoItem2 item = request.item;
               Photo2 photo;
               // The photo comes from the request's item when there is one. Without a photo, no
               // edit intent is queued.
               if (item != null) {
                  photo = item.photo;
               } else {
                  photo = null;
               }

               if (photo != null) {
                  Context context = ((PlateCacheHolder) resources.second).getContext();
                  FileCache fileCache = (FileCache) resources.sixth;
                  // Queues an edit intent opened with the PROFILE source and false.
                  fileCache.enqueue(PlateActionHelper.createNumberPlateEditIntent(context, photo, false, EditSource.PROFILE));
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 13: {
            UploadEvent uploadEvent = (UploadEvent) event;
            FlowController flow = (FlowController) target;
            PlateResultView handler = flow.handler;
            IntentLauncher2 launcher = (HostLauncher) handler.rootView;
            if (uploadEvent instanceof PhotosPicked) {
               PhotosPicked picked = (PhotosPicked) uploadEvent;
               ArrayList photos = picked.photos;
               PhotoSource source = picked.source;
               AppConfig scheduler = flow.scheduler;
               Context context = launcher.getContext();
               // The upload service is started with every picked photo before any branching, so
               // each later path still uploads.
               launcher.startService(DeviceInfo.createUploadIntent(context, photos));
               if (!photos.isEmpty()) {
                  int size = photos.size();
                  // At most one event is tracked: the loop stops at the first photo with a
                  // non-empty MIME type. The check for an empty list skips the loop entirely when
                  // nothing was picked.
                  for (int i = 0; i < size; i++) {
                     String mimeType = ((PickedPhoto) photos.get(i)).mimeType;
                     if (mimeType.length() > 0) {
                        scheduler.track(new ScreenEvent(2131821076, 2131821077, null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
                        break;
                     }
                  }
               }

               // With several photos, a second event is tracked and the source goes back to the
               // handler. A single-select event source also hands back the source, without that
               // event.
               if (photos.size() > 1) {
                  scheduler.track(new ScreenEvent(2131821078, 2131821079, null, null, null, null, null, 252));
                  handler.onSourceSelected(source);
               } else if (flow.eventSource.singleSelect) {
                  handler.onSourceSelected(source);
               } else {
                  // Otherwise the first photo opens PhotoUploadActivity, with the photo, its
                  // source and the screen it was opened from as extras.
                  PickedPhoto photo = (PickedPhoto) CollectionUtils.first(photos);
                  ScreenType openedFrom = flow.state;
                  Context launchContext = launcher.getContext();
                  Intent intent = new Intent(launchContext, PhotoUploadActivity.class).putExtra("photo", photo)
                        .putExtra("photo_source", source).putExtra("opened_from", openedFrom);
                  if (source == PhotoSource.FROM_SHARE) {
                     // Uploads started from a share get extra launch flags on the intent.
                     intent.setFlags(268468224);
                  }

                  launcher.startActivity(intent);
               }
            } else if (uploadEvent instanceof UploadDelete) {
               PlateUploadRequest request = ((UploadDelete) uploadEvent).request;
               // Rebuilds the photo from the request's URI and MIME type and asks
               // PhotoUploadService to delete it.
               PickedPhoto photo = new PickedPhoto(request.uri, request.mimeType);
               Context context = launcher.getContext();
               Intent intent = new Intent(context, PhotoUploadService.class);
               intent.putExtra("action", UploadAction.DELETE);
               intent.putExtra("photo", photo);
               launcher.startService(intent);
            } else if (uploadEvent instanceof UploadRetry) {
               // Same as delete, but sends the RETRY action.
               PlateUploadRequest request = ((UploadRetry) uploadEvent).request;
               PickedPhoto photo = new PickedPhoto(request.uri, request.mimeType);
               Context context = launcher.getContext();
               Intent intent = new Intent(context, PhotoUploadService.class);
               intent.putExtra("action", UploadAction.RETRY);
               intent.putExtra("photo", photo);
               launcher.startService(intent);
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         case 14: {
            FeedEvent2 feedEvent = (FeedEvent2) event;
            RefreshFeedObserver observer = (RefreshFeedObserver) target;
            LocationProvider feedState = observer.feedState;
            SearchRequest refreshController = observer.refreshController;
            if (feedEvent instanceof FeedStarted) {
               // Stores the new state on the observer before resolving it, so later failed and
               // loaded events use it. A state that does not resolve to a LoadState is ignored.
               LoadState load = RefreshFeedObserver.find(observer.currentState = ((FeedStarted) feedEvent).state);
               if (load != null) {
                  observer.handleRefreshState(load, false);
               }
            } else if (feedEvent instanceof FeedFailed) {
               LoadState load = RefreshFeedObserver.find(observer.currentState);
               // Retry is sent only when the load's status is a FailedResult.
               if (load != null && load.status instanceof FailedResult) {
                  DimensionUtils.dispatch(refreshController, feedState, new RetryLoadAction(load));
               }
            } else if (feedEvent instanceof FeedLoaded) {
               LoadState load = RefreshFeedObserver.find(observer.currentState);
               if (load != null) {
                  // Sends the loaded action with the dataset looked up for the load's params, then
                  // handles the refresh state with true.
                  Dataset dataset = observer.controller.lookup(load.params);
                  DimensionUtils.dispatch(refreshController, feedState, new LoadedAction(load, dataset));
                  observer.handleRefreshState(load, true);
               }
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
         default: {
            // Every id outside 0–14 lands here. A non-null selection event opens the map selection
            // dialog.
            SelectionEvent selection = (SelectionEvent) event;
            MapSelection mapSelection = (MapSelection) target;
            if (selection != null) {
               mapSelection.dialog.showDialog();
            } else {
               CoroutineMarker.fail();
               result = null;
            }

            return result;
         }
      }
   }
}
