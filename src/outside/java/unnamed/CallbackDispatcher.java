/*
 * Routes one no-argument invoke() call to one of many unrelated actions. The action is chosen by
 * the int kind fixed at construction, and the stored target is the object that action casts and
 * works on. Most branches cause a side effect and return Unit.INSTANCE, such as navigating back,
 * finishing a screen, launching an intent or tracking an analytics event. The others return a
 * value: a boolean, a model, a count, the result of a Callable, or the target itself. Any
 * Throwable raised inside a branch is caught and rethrown unchanged through sneakyThrow, including
 * a ClassCastException from a wrongly typed target.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.vin.nativescreen.pager.ReportPagerFragment;

/**
 * One callback type for many call sites. kind picks the branch, and target must be the type that
 * branch casts to, or ClassCastException is thrown.
 */
public final class CallbackDispatcher implements my0 {
    /**
     * Fixed for the lifetime of the instance, so every invoke() on the same object runs the same
     * branch.
     */
    public final int kind;
    /**
     * Shared by all branches as an untyped reference; each branch casts it on every call, so a
     * mismatch is reported only when invoke() runs, never at construction.
     */
    public final Object target;

    /**
     * Nothing is validated here: any kind and any target are accepted, and a wrong pairing fails
     * later inside invoke().
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final Object invoke() {
        try {
            // Used only as the label of the case 7 analytics event.
            String deleteLabel = "Удалить";
            // Returned by every branch that only has side effects, so callers always get a
            // non-null result from those kinds.
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    // Reads the checker held by the PermissionState, then combines its two flags.
                    PermissionChecker adapter = ((PermissionState) target).checker;
                    // True when permission was never requested or is granted. False only when it
                    // was requested and not granted.
                    return !adapter.isRequested() || adapter.isGranted();
                }
                case 1:
                    // Two nested casts: the holder's factory must be a ScreenFactory and its
                    // invoke() result must be a ScreenModel, otherwise a ClassCastException is
                    // rethrown by the catch below.
                    return (ScreenModel) ((ScreenFactory) ((FactoryHolder) target).factory).invoke();
                case 2: {
                    MainNavigator navigator = (MainNavigator) target;
                    int requestCode = MainActivity.REQUEST_CODE;
                    CacheHolder container = (CacheHolder) navigator.container;
                    AppEnvironment environment = AppEnvironment.INSTANCE;
                    // The container is read from the navigator and passed with the shared
                    // AppEnvironment instance and the literal 4.
                    CacheHolder.show(container, environment, 4);
                    return unit;
                }
                case 3: {
                    LoaderTask model = (LoaderTask) target;
                    // Returns whatever the task's loader produces for the request stored alongside
                    // it, without inspecting or caching the result.
                    return model.loader.load(model.request);
                }
                case 4:
                    // Returns target unchanged.
                    return (PhotoEntry) target;
                case 5: {
                    PhotoDetailActivity activity = (PhotoDetailActivity) target;
                    int requestCode = PhotoDetailActivity.REQUEST_CODE;
                    ((ScreenHost) activity.getController()).close();
                    return unit;
                }
                case 6:
                    ((StateStore) target).finish();
                    return unit;
                case 7: {
                    EditScreenState state = (EditScreenState) target;
                    Analytics analytics = state.analytics;
                    String message = state.screen;
                    // getClass() here acts as a null check, throwing NullPointerException for a
                    // null screen name.
                    message.getClass();
                    // Event parameters are analytics_version 2 and the screen name. A null screen
                    // throws before anything is tracked.
                    l32[] pairs2 = {new l32("analytics_version", 2), new l32("screen", message)};
                    Map parameters = no1.t(pairs2);
                    AnimationSpeed event = AnimationSpeed.NORMAL;
                    // The parameter map built above and the delete label are passed into the event
                    // together with the two fixed Russian strings and AnimationSpeed.NORMAL.
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, parameters, "Редактирование номера", "Ошибка", deleteLabel, null, event, 1927);
                    analytics.track(analyticsEvent);
                    return unit;
                }
                case 8: {
                    StateStore dialog = (StateStore) target;
                    // The dialog's launcher field must hold a FileCache, which receives the picker
                    // intent.
                    FileCache fileCache = (FileCache) dialog.launcher;
                    // Requests content of any image MIME type through the launcher.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*");
                    intent.getClass();
                    fileCache.launch(intent);
                    return unit;
                }
                case 9: {
                    PhotoActions actions = (PhotoActions) target;
                    return actions;
                }
                case 10: {
                    PhotoErrorView error = (PhotoErrorView) target;
                    SwitchCallable retry = (SwitchCallable) error.state.retryAction;
                    // With no retry action set, this does nothing.
                    if (retry != null) {
                        // The retry action runs synchronously on the caller's thread, and its own
                        // return value is ignored.
                        retry.invoke();
                    }
                    return unit;
                }
                case 11: {
                    PhotoViewer viewer = (PhotoViewer) target;
                    // Sends the singleton ViewerEvent through the viewer's own events channel and
                    // scope.
                    ControllerEvents.send(viewer.events, viewer.scope, ViewerEvent.INSTANCE);
                    return unit;
                }
                case 12: {
                    PhotosListObserver observer = (PhotosListObserver) target;
                    // Target of result code 1342 registered by PhotosListObserver.
                    ControllerEvents.send(observer.request, observer.scheduler, PhotosPickedEvent.INSTANCE);
                    return unit;
                }
                case 13: {
                    Navigator navigator = ((BaseScreen) target).getNavigator();
                    navigator.getClass();
                    String packageName = AppEnvironment.build.packageName;
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a "package:" URI for this app so the system opens its details
                    // settings screen.
                    Uri packageUri = Uri.fromParts("package", packageName, null);
                    packageUri.getClass();
                    // For example, a package name of com.example.app yields the data URI
                    // package:com.example.app.
                    settingsIntent.setData(packageUri);
                    navigator.start(settingsIntent);
                    return unit;
                }
                case 14: {
                    ImagePickerScreen screen = (ImagePickerScreen) target;
                    // URIs that pass the n33.O test against this resource string are dropped
                    // before the result is built.
                    String prefix = screen.resources.getString(2131820678);
                    prefix.getClass();
                    SelectedImages photoItems = screen.selection;
                    Iterator it = photoItems.getUris().iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // A null element in the URI list throws NullPointerException here, before
                        // any cast or filtering.
                        next.getClass();
                        Uri item = (Uri) next;
                        String uri = item.toString();
                        uri.getClass();
                        // The false argument is passed through to n33.O unchanged for every URI.
                        if (n33.O(uri, prefix, false)) {
                            // Removal goes through the iterator because removing from the
                            // ArrayList directly during this loop would make its iterator throw
                            // ConcurrentModificationException.
                            it.remove();
                        }
                    }
                    // getUris() is read again after filtering, and that list is what goes into the
                    // result intent.
                    ArrayList arrayList = photoItems.getUris();
                    ArrayList croppedImages = screen.cropper.getCroppedImages();
                    // Both the cropped images and the descriptions are null-checked before the
                    // intent is built, so a null from either aborts the branch without finishing
                    // the screen.
                    croppedImages.getClass();
                    ArrayList descriptions = screen.descriptions.getDescriptions();
                    descriptions.getClass();
                    StateStore state = screen.state;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result_selected_images", arrayList);
                    resultIntent.putExtra("result_cropped_images", croppedImages);
                    resultIntent.putExtra("result_image_descriptions", descriptions);
                    // Result code -1 is Activity.RESULT_OK. result_from 1 marks where the result
                    // came from.
                    resultIntent.putExtra("result_from", 1);
                    ((AccountStore) state.host).finishWithResult(resultIntent, -1);
                    return unit;
                }
                case 15: {
                    PollSource component;
                    ProviderHolder provider = (ProviderHolder) target;
                    Object instance = provider.instance;
                    // A non-null instance that is not a PollSource throws ClassCastException on
                    // the cast below, which the catch rethrows.
                    if (instance != null) {
                        component = (PollSource) instance;
                    } else {
                        component = null;
                    }
                    // Returns null when no instance is held.
                    return component != null ? component.getPoll() : null;
                }
                case 16: {
                    UuidGenerator generator = (UuidGenerator) target;
                    // Delegates entirely to ProcessDataManagerImpl.c with the generator and
                    // returns its result as is.
                    return ProcessDataManagerImpl.c(generator);
                }
                case 17: {
                    HostFragment fragment = (HostFragment) target;
                    StateStore launcher = (StateStore) fragment.state;
                    // The fragment's state field must be a StateStore, on which finish() is
                    // called.
                    launcher.finish();
                    return unit;
                }
                case 18: {
                    ReportScreen baseFragment = (ReportScreen) target;
                    Analytics statisticsManager = baseFragment.analytics;
                    HashMap parameters = new HashMap();
                    Integer screenName = 2131820879;
                    Integer resName = 2131820866;
                    AnimationSpeed eventName = AnimationSpeed.NORMAL;
                    // Apart from the two resource ids, the empty parameter map and
                    // AnimationSpeed.NORMAL, every argument is null.
                    PageRequest page = new PageRequest(screenName, resName, null, parameters, null, null, null, null, null, null, eventName);
                    statisticsManager.track(page);
                    // The event is tracked before navigating back.
                    baseFragment.navigator.back();
                    return unit;
                }
                case 19: {
                    final ReportPagerFragment fragment2 = (ReportPagerFragment) target;
                    AppComponentHolder holder = App.componentHolder;
                    // A new model is created on each call, combining the reports repository from
                    // the component graph with the value of fragment2.d0().
                    return new ReportPagerModel(Components.get().reports().repository(), fragment2.d0());
                }
                case 20:
                    // Checked exceptions from call() propagate unwrapped through sneakyThrow.
                    return ((Callable) target).call();
                case 21:
                    ((Runnable) target).run();
                    return unit;
                case 22: {
                    PlateScreen initData = (PlateScreen) target;
                    ((y52) initData.controller).B();
                    Analytics analytics = (Analytics) initData.analytics;
                    HashMap parameters = new HashMap();
                    Integer screenName = 2131820841;
                    Integer resName = 2131820847;
                    AnimationSpeed eventName = AnimationSpeed.NORMAL;
                    // Built exactly as in case 18, but with a different pair of resource ids.
                    PageRequest page = new PageRequest(screenName, resName, null, parameters, null, null, null, null, null, null, eventName);
                    analytics.track(page);
                    return unit;
                }
                case 23: {
                    gi3 owner = (gi3) target;
                    ds2 factory = new ds2();
                    x30 extras;
                    if (owner instanceof c51) {
                        extras = ((c51) owner).e();
                    } else {
                        // Owners that are c51 supply their own extras; all others fall back to
                        // w30.b.
                        extras = w30.b;
                    }
                    // A null extras value, whether returned by e() or held in w30.b, throws
                    // NullPointerException before the store is read.
                    extras.getClass();
                    fi3 store = owner.g();
                    store.getClass();
                    // The result of l, looked up with the gs2 class reference and the AndroidX
                    // SavedStateHandlesVM key string, is cast to gs2 and returned.
                    return (gs2) new y52(store, factory, extras)
                            .l(al2.a(gs2.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
                }
                case 24: {
                    mh1 adapter = (ls2) target;
                    // The same adapter is passed both as the receiver of l() and into the nj2
                    // given to j.
                    adapter.l().j(new nj2(0, adapter));
                    return unit;
                }
                case 25: {
                    ProviderHolder dependency = (ProviderHolder) target;
                    PickerController controller = (PickerController) dependency.controller;
                    // The picker is cancelled before the event is tracked.
                    controller.cancel();
                    // Tracking goes through the dependency's analytics field as an EventSink, not
                    // through the Analytics type used in other cases.
                    EventSink analytics = (EventSink) dependency.analytics;
                    HashMap parameters = new HashMap();
                    Integer screenName = 2131821165;
                    Integer resName = 2131821166;
                    AnimationSpeed eventName = AnimationSpeed.NORMAL;
                    PageRequest page = new PageRequest(screenName, resName, null, parameters, null, null, null, null, null, null, eventName);
                    analytics.track(page);
                    return unit;
                }
                case 26:
                    // The selected count is returned as an int, boxed to Integer.
                    return ((Number) Coroutines.compute(((ActionHandler) ((AppealClient) target).source).state, true, false, new CountSelector(20))).intValue();
                case 27:
                    // Returns the holder's current value at call time, so repeated invocations may
                    // give different results.
                    return ((ValueHolder) target).value.read();
                case 28: {
                    Object listener = ((ProviderHolder) target).instance;
                    ActionCallback param = (ActionCallback) listener;
                    // With no listener held, nothing is invoked, yet unit is still returned.
                    if (param != null) {
                        param.invoke();
                        return unit;
                    }
                    return unit;
                }
                // Every kind above 28, or negative, shows this message resource.
                default:
                    ((HolderAdapter) target).showMessage(2131821259);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Writing throw here only satisfies the compiler, because sneakyThrow itself always
            // throws and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time. At the call site, T is
        // inferred as RuntimeException, so invoke() needs no throws clause.
        throw (T) thrown;
    }
}
