/*
 * Wraps one callback as a no-argument function whose behaviour is picked by an integer kind, with
 * two untyped arguments that each branch casts to the types it needs. The branches merge and
 * dispatch connection settings frames and streams, clean up listeners and sessions, read
 * preferences, build and cache intents, send analytics events and check alternative names for
 * uniqueness. Most branches return Unit.INSTANCE; some return a built object, a string, a map, a
 * boxed long or, for an unexpected ordinal in kind 28, null. Kind 12 queues a kind 13 task on the
 * connection's executor, so the listener hears about merged settings only after they are stored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.FrameLayout;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.multiselectgallery.album.ui.AlbumActivity;

import io.fotoapparat.exception.camera.CameraException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.internal.JsonException;

import ru.mibevia.numbers.data.core.PlateData;

public final class LambdaTask implements Function0 {
    /**
     * Selects the branch in invoke; values without their own case, such as 5, 17, 22 and 23, run
     * the default branch.
     */
    public final int kind;
    /**
     * Arguments whose types depend on kind; a mismatch only surfaces as a ClassCastException when
     * invoke runs.
     */
    public final Object first;
    public final Object second;

    public LambdaTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ConnectionHolder conn;
        switch (kind) {
            case 0: {
                StateHolder state = (StateHolder) this.first;
                UriEvent event = (UriEvent) this.second;
                UriListenerSet uriListeners = state.uriListeners;
                Uri uri = event.uri;
                // Passes true for a URI the set does not hold yet and false for one it already
                // holds.
                boolean added = !uriListeners.hasUri(uri);
                uriListeners.notifyUri(added, uri);
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileHolder holder = (ProfileHolder) this.first;
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.second;
                ProfileData data = holder.getSource();
                // The dispatcher is wrapped twice to become the sink of a single profile property
                // source, and the result is a composite holding only that source.
                SinkAdapter sink = new SinkAdapter(new SinkWrapper(dispatcher));
                return new CompositeProperties(new PropertySource[]{new ProfilePropertySource(data, sink)});
            }
            case 24: {
                AnimationSpeed animationSpeed = AnimationSpeed.NORMAL;
                ProfileScreen screen = (ProfileScreen) this.first;
                Photo2 photo = (Photo2) this.second;
                ViewStateHolder2 holder2 = screen.viewState;
                Analytics analytics = (Analytics) holder2.delegate;
                // The first event is sent only when the view state's source is PROFILE; the next
                // two are always sent, in this order, before the share intent is built.
                if ((ProfileSource) holder2.state == ProfileSource.PROFILE) {
                    analytics.track(new ScreenEvent(2131820785, 2131820789, null, new HashMap(), null, null, null, null, null, null, animationSpeed));
                }

                analytics.track(new ScreenEvent(2131820871, 2131820873, null, new HashMap(), null, null, null, null, null, null, animationSpeed));
                analytics.track(new ScreenEvent(2131820815, 2131820828,
                        holder2.getDialogTitleRes(),
                        new HashMap(),
                        null, null, null, null, null, null, animationSpeed));
                SearchFeatureHub hub = screen.hub;
                // getClass() calls here and in later branches act as null checks: they throw
                // NullPointerException on a null object before any further work.
                hub.getClass();
                Listener2 sub = (IntentLauncher2) hub.scheduler;
                ShareDialogFactory shareDialogFactory = (ShareDialogFactory) hub.settings;
                String pageUrl = photo.pageUrl;
                pageUrl.getClass();
                // The share intent built from the photo's page URL goes to the hub's scheduler,
                // cast to a listener.
                sub.accept(shareDialogFactory.createShareIntent(pageUrl));
                return Unit.INSTANCE;
            }
            case 25: {
                PhotosListObserver observer = (PhotosListObserver) this.first;
                Photo2 photo2 = (Photo2) this.second;
                ComponentHolder3 componentHolder = observer.holder;
                componentHolder.getClass();
                photo2.getClass();
                ImageDecoder decoder = (ImageDecoder) componentHolder.third;
                Context ctx = ((PlateCacheHolder) componentHolder.second).getContext();
                FileCache cache = (FileCache) componentHolder.fifth;
                decoder.getClass();
                ctx.getClass();
                cache.getClass();
                // The edit intent is built with the flag false and PROFILE as its source, then
                // stored in the file cache from the holder's fifth slot.
                Intent intent = PlateActionHelper.createNumberPlateEditIntent(ctx, photo2, false, SourceType.PROFILE);
                cache.put(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                ListenerRemoval removal = (ListenerRemoval) this.first;
                ListenerKey key = (ListenerKey) this.second;
                ListenerRegistry reg = removal.registry;
                reg.getClass();
                synchronized (reg.lock) {
                    // onEmpty runs only when this call really removed the key and left the set
                    // empty, so removing an absent key from an already empty set does not fire it
                    // again; both steps run under reg.lock, so no other code holding that lock can
                    // add a listener between them.
                    if (reg.listeners.remove(key) && reg.listeners.isEmpty()) {
                        reg.onEmpty();
                    }

                    return Unit.INSTANCE;
                }
            }
            case 3: {
                SessionHolder sessionHolder = (SessionHolder) this.first;
                UUID uuid = (UUID) this.second;
                TaskScheduler scheduler = sessionHolder.scheduler;
                scheduler.getClass();
                // The session task, kind 3 wrapped as kind 21, is scheduled before the session is
                // removed from its store, scheduler and settings.
                SessionTask sessionTask = new SessionTask(sessionHolder, 3, uuid);
                scheduler.schedule(new TaskWrapper(21, sessionTask));
                SessionUtils.remove(sessionHolder.store, sessionHolder.scheduler, sessionHolder.settings);
                return Unit.INSTANCE;
            }
            case 26: {
                PhotosListObserver observer2 = (PhotosListObserver) this.first;
                PlateUploadRequest request = (PlateUploadRequest) this.second;
                DelegatingHolder delegating = new DelegatingHolder(request);
                DimensionUtils.applyDefaults(observer2.listView, observer2.scheduler, delegating);
                return Unit.INSTANCE;
            }
            case 27: {
                PermissionResumeObserver resumeObserver = (PermissionResumeObserver) this.first;
                AlbumArgs albumArgs = (AlbumArgs) this.second;
                ComponentHolder3 permissionLauncher = resumeObserver.permissionLauncher;
                FileCache fcache = (FileCache) permissionLauncher.fourth;
                AppConfigurator appConfigurator = (AppConfigurator) permissionLauncher.third;
                Context ctx2 = (Context) permissionLauncher.first;
                appConfigurator.getClass();
                ctx2.getClass();
                // Eleven AlbumArgs values are copied into extras; the two image lists go in as
                // parcelable array lists, and the last two keys lack the album_ prefix.
                Intent albumIntent = new Intent(ctx2, AlbumActivity.class);
                albumIntent.putExtra("album_album_id", albumArgs.albumId);
                albumIntent.putExtra("album_album_name", albumArgs.albumName);
                albumIntent.putExtra("album_max_selected", albumArgs.maxSelected);
                albumIntent.putExtra("album_allow_camera", albumArgs.allowCamera);
                albumIntent.putExtra("album_new_flow", albumArgs.newFlow);
                albumIntent.putExtra("album_long_click_enabled", albumArgs.longClickEnabled);
                albumIntent.putExtra("album_image_descriptions", albumArgs.imageDescriptions);
                albumIntent.putParcelableArrayListExtra("album_selected_images", albumArgs.selectedImages);
                albumIntent.putParcelableArrayListExtra("album_cropped_images", albumArgs.croppedImages);
                albumIntent.putExtra("show_description", albumArgs.showDescription);
                albumIntent.putExtra("new_camera", albumArgs.newCamera);
                // The intent is stored in the file cache from the launcher's fourth slot.
                fcache.put(albumIntent);
                return Unit.INSTANCE;
            }
            case 10: {
                ResourceHolder resourceHolder = (ResourceHolder) this.first;
                ThrowingFunction throwingFunction = (ThrowingFunction) this.second;
                DialogWindow dialogWindow = (PopupDialogWindow) resourceHolder.source;
                // The dialog is made modal and shown before the function runs in the holder's
                // scope.
                dialogWindow.setModal(true);
                dialogWindow.show();
                resourceHolder.runWithScope(throwingFunction);
                return Unit.INSTANCE;
            }
            case 16: {
                NetworkConstraintState cs = (NetworkConstraintState) this.first;
                ConnectivityInfo ci = (ConnectivityInfo) this.second;
                // Overwrites the stored state with the current network state on each run.
                cs.state = ci.networkInfo.getState();
                return Unit.INSTANCE;
            }
            case 13: {
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                ResultCache resultCache = (ResultCache) this.second;
                // Runs on the connection executor after case 12 has stored the merged settings;
                // resultCache.value holds that merged frame.
                connectionHolder.listener.onSettings(connectionHolder, (SettingsFrame) resultCache.value);
                return Unit.INSTANCE;
            }
            case 28: {
                ActionKind actionKind = (ActionKind) this.first;
                SearchFeatureHub searchFeatureHub = (SearchFeatureHub) this.second;
                // Ordinal 0 runs the hub's dataSource action and ordinal 1 its scheduler action,
                // each only when present; any other ordinal marks the code unreachable and returns
                // null instead of Unit.
                switch (actionKind.ordinal()) {
                    case 0:
                        VoidAction voidAction = (VoidAction) searchFeatureHub.dataSource;
                        if (voidAction != null) {
                            voidAction.invoke();
                        }

                        break;
                    case 1:
                        VoidAction otherAction = (VoidAction) searchFeatureHub.scheduler;
                        if (otherAction != null) {
                            otherAction.invoke();
                        }

                        break;
                    default:
                        CoroutineMarker.markUnreachable();
                        return null;
                }

                return Unit.INSTANCE;
            }
            case 20: {
                ThrowingFunction throwingFunction2 = (ThrowingFunction) this.first;
                throwingFunction2.invoke(this.second);
                return Unit.INSTANCE;
            }
            case 4: {
                Provider2 provider2 = (Provider2) this.first;
                String defaultName = (String) this.second;
                PreferenceHolder ph = (PreferenceHolder) provider2.getPreferenceHolder();
                // Returns the stored repository name, or the string passed as second when that
                // preference is absent.
                String repoName = ph.preferences.getString("app_version_repo_name", null);
                return repoName != null ? repoName : defaultName;
            }
            default: {
                // Clicks the frame, dismisses the dialog held in providerHolder.context, then
                // dispatches one event; a kind with no case whose arguments are other types fails
                // at the first cast.
                FrameLayout frameLayout = (FrameLayout) this.first;
                ProviderHolder providerHolder = (ProviderHolder) this.second;
                frameLayout.performClick();
                ((ImageDecoder) providerHolder.context).dismissDialog();
                AnalyticsDispatcher dispatcher2 = (AnalyticsDispatcher) providerHolder.name;
                dispatcher2.dispatch(new ScreenEvent(2131821165, 2131821168, null, new HashMap(),
                        null, null, null, null, null, null, AnimationSpeed.NORMAL));
                return Unit.INSTANCE;
            }
            case 9: {
                Context context2 = (Context) this.first;
                CameraController cc = ((CameraFacade) this.second).controller;
                return new SearchClientHolder(context2, cc);
            }
            case 6: {
                ThrowingFunction throwingFunction3 = (ThrowingFunction) this.first;
                CameraException cause = (CameraException) this.second;
                throwingFunction3.invoke(cause);
                return Unit.INSTANCE;
            }
            case 12: {
                ReaderHolder readerHolder = (ReaderHolder) this.first;
                SettingsFrame settings = (SettingsFrame) this.second;
                // rc carries the merged frame out of the locks and into the kind 13 task queued
                // below.
                ResultCache rc = new ResultCache();
                conn = readerHolder.connection;
                long delta = 0L;
                StreamHolder[] streams = null;
                // The writer lock is taken first and held until applySettings finishes; the
                // connection lock covers only the merge, the stream snapshot and the peerSettings
                // update.
                synchronized (conn.writer) {
                    synchronized (conn) {
                        SettingsFrame oldSettings = conn.peerSettings;
                        SettingsFrame merged = new SettingsFrame();
                        oldSettings.getClass();
                        // Copy the current values, then lay the received ones over them.
                        for (int i = 0; i < 10; i++) {
                            // Bit i of present marks whether setting i is set; for example, old
                            // bits 1 and 4 with received bit 4 give merged bits 1 and 4, where
                            // setting 4 takes the received value.
                            if ((1 << i & oldSettings.present) != 0) {
                                merged.set(i, oldSettings.values[i]);
                            }
                        }

                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & settings.present) != 0) {
                                merged.set(i, settings.values[i]);
                            }
                        }

                        rc.value = merged;
                        // delta is the change in size() from the old frame to the merged one;
                        // streams are snapshotted only when it is nonzero and at least one stream
                        // exists.
                        delta = (long) merged.size() - (long) oldSettings.size();
                        if (delta != 0L && !conn.streams.isEmpty()) {
                            // Copied into an array under the lock so the window update below runs
                            // without holding the connection lock.
                            streams = (StreamHolder[]) conn.streams.values().toArray(new StreamHolder[0]);
                        }

                        SettingsFrame newSettings = (SettingsFrame) rc.value;
                        newSettings.getClass();
                        conn.peerSettings = newSettings;
                        // Queued while the connection lock is still held and after peerSettings is
                        // replaced; the task is named after the connection plus " onSettings".
                        TaskQueue.execute(conn.executor, conn.connectionName + " onSettings", new LambdaTask(conn, 13, rc));
                    }

                    try {
                        conn.writer.applySettings((SettingsFrame) rc.value);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        conn.close(errorCode, errorCode, e);
                    }
                }

                if (streams != null) {
                    int count = streams.length;

                    // Apply the window size change to every open stream.
                    for (int index = 0; index < count; ++index) {
                        StreamHolder stream = streams[index];
                        // Each stream is changed under its own monitor, and waiters on it are
                        // woken only when delta is positive.
                        synchronized (stream) {
                            stream.writeWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 11: {
                ConnectionHolder connection = (ConnectionHolder) this.first;
                StreamHolder stream = (StreamHolder) this.second;

                try {
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    // A listener failure is logged at level 4 with the connection name, then the
                    // stream is closed with PROTOCOL_ERROR; an IOException from that close is
                    // ignored, so the branch still returns Unit.
                    PlatformLogger.INSTANCE.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e);

                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return Unit.INSTANCE;
            }
            case 18: {
                DimensionUtils.applyDefaults((SearchRequest) this.first, (TokenProvider) this.second, Defaults.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                CallbackHolder cb = (CallbackHolder) this.first;
                Object arg = this.second;
                LambdaDispatcher2 dispatcher3 = cb.callback;
                // With no callback the argument is dropped and nothing runs.
                if (dispatcher3 != null) {
                    dispatcher3.invoke(arg);
                }

                return Unit.INSTANCE;
            }
            case 19: {
                ComponentHolder3 holder4 = (ComponentHolder3) this.first;
                HostActivity host = (HostActivity) ((ArchyFragment) this.second).R();
                ImageDecoder dec = (ImageDecoder) holder4.third;
                dec.getClass();
                ((SourceHolder) dec.source).getClass();
                return Unit.INSTANCE;
            }
            case 7: {
                PlateFavoritesObserver observer3 = (PlateFavoritesObserver) this.first;
                PlateData plateData = (PlateData) this.second;
                observer3.eventBus.publish(plateData);
                // The plate is published first, then the repository is reset, before the message
                // is shown.
                observer3.plateRepository.reset();
                Integer resId = 2131821231;
                // The message gets one property: the plate's text passed through
                // CyrillicTranslit.toLatin, under the key Carplate.
                Map props = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(plateData.toString()));
                props.getClass();
                PlateFavoritesObserver.showMessage(observer3, 2131821233, resId, props, 1);
                HolderAdapter adapter = observer3.removingPlateDelegate;
                PropertyReference propertyRef = PlateFavoritesObserver.PROPERTIES[0];
                adapter.getClass();
                propertyRef.getClass();
                BundleProperty prop = (BundleProperty) adapter.property;
                // Clears the value in the removing-plate delegate's bundle property after the
                // message is shown.
                prop.value = null;
                return Unit.INSTANCE;
            }
            case 14: {
                ByteSource source = (ByteSource) this.first;
                ValidationSession session = (ValidationSession) this.second;
                // Maps each suggested name to the index of the element that declares it;
                // LinkedHashMap keeps the order of declaration.
                Map<String, Integer> result = new LinkedHashMap<>();
                session.target.getClass();
                Validator.validateNames(session, source);
                int count = source.count();

                for (int i = 0; i < count; ++i) {
                    Iterable anns = source.annotationsAt(i);
                    ArrayList filtered = new ArrayList<>();
                    Iterator it = anns.iterator();

                    while (it.hasNext()) {
                        Object ann = it.next();
                        if (ann instanceof PropertyName) {
                            filtered.add(ann);
                        }
                    }

                    // An element's PropertyName is used only when exactly one such annotation is
                    // present; zero or several are skipped.
                    PropertyName pn = (PropertyName) (filtered.size() == 1 ? filtered.get(0) : null);
                    if (pn != null) {
                        String[] names = pn.names();
                        if (names != null) {
                            for (String suggestedName : names) {
                                String elementKind = Objects2.equal(source.getType(), TypeKind.ENUM) ? "enum value" : "property";
                                // A name already taken, by an earlier element or earlier in the
                                // same element's own list, throws JsonException naming both
                                // elements; for example, element 0 with names a and b and element
                                // 1 with name b fails at element 1.
                                if (result.containsKey(suggestedName)) {
                                    StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(suggestedName);
                                    sb.append("' for ");
                                    sb.append(elementKind);
                                    sb.append(" ");
                                    sb.append(source.getName(i));
                                    sb.append(" is already one of the names for ");
                                    sb.append(elementKind);
                                    sb.append(" ");
                                    Number idx = (Number) MapUtils.get(result, suggestedName);
                                    sb.append(source.getName(idx.intValue()));
                                    sb.append(" in ");
                                    sb.append(source);
                                    String msg = sb.toString();
                                    throw new JsonException(msg);
                                }

                                result.put(suggestedName, i);
                            }
                        }
                    }
                }

                // With no suggested names at all, the shared EmptyMaps.INSTANCE is returned
                // instead of the new map.
                if (result.isEmpty()) {
                    return EmptyMaps.INSTANCE;
                } else {
                    return result;
                }
            }
            case 21: {
                ImageDecoder imageDecoder2 = (ImageDecoder) this.first;
                String name2 = (String) this.second;
                TypedDelegate td2 = (TypedDelegate) imageDecoder2.source;
                td2.getClass();
                name2.getClass();
                SharedPreferences prefs2 = td2.getPreferences();
                // Returns the stored long under the key given as second, boxed, or 0 when the key
                // is absent.
                long ts2 = prefs2.getLong(name2, 0L);
                return ts2;
            }
            case 8: {
                CameraFacade facade = (CameraFacade) this.first;
                ItemProvider provider = (ItemProvider) this.second;
                facade.logger.getClass();
                ItemCache.flush();
                CameraController controller2 = facade.controller;
                controller2.getClass();
                provider.getClass();
                // The result is captured before the provider becomes the controller's item, and is
                // then posted inside a CameraResultTask.
                CameraResult result2 = controller2.capture();
                controller2.setItem(provider);
                result2.getClass();
                PlateMapper.post(new CameraResultTask(controller2, result2, null, 10));
                return Unit.INSTANCE;
            }
        }
    }
}
