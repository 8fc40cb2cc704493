/*
 * Gathers many unrelated callback bodies behind one class that implements every callback interface
 * the app hands out: each instance is built with an owner, a request code and a payload, and
 * whichever interface method is invoked casts owner and payload to the types its body needs. The
 * request code only matters in onActivityResult, openStream, bindCars and runTask, where it picks
 * one of several bodies. All other methods ignore it and always run their single body. All three
 * fields are final, so an instance stays bound to one body and one pair of objects for its
 * lifetime.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.empty.data.ExampleCar;

public final class CallbackAdapter implements IntentResultListener, DataObserver, AppStartup, ListContentBinder, StreamSource, ResultListener3, StrategyProvider, ThrowingFunction2, ResponseProvider, PickerCallback, Callback, OverlayCloseAction, CancelCallback, TaskCompletionListener, MenuClickHandler, TaskRunner {

    public final Object owner;
    public final Object payload;
    // Selects which of the shared callback bodies runs.
    public final int requestCode;

    /**
     * The argument order is owner, request code, payload; whoever builds an instance must pass
     * objects whose types match the casts in the body the code and interface will select, or a
     * ClassCastException follows at call time.
     */
    public CallbackAdapter(Object owner, int requestCode, Object payload) {
        this.requestCode = requestCode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Records an analytics event, updates the stored list of crops, swaps the shown image, then
     * forwards the same result to the controller's picker callback when one is set.
     */
    @Override
    public void onImageReady(CropResult result) {
        PhotoFlowController controller = (PhotoFlowController) this.owner;
        AnalyticsTracker tracker = (AnalyticsTracker) payload;
        Integer category = 2131820672;
        Integer action = 2131820667;
        tracker.track(new AnalyticsEvent(category, action, null, null, null, null, null, null, null, EventPriority.NORMAL));
        Uri sourceUri = result.sourceUri;
        Uri croppedUri = result.croppedUri;
        ValueStore store = (ValueStore) ((ServiceAdapter) controller.stateHolder).target;
        // The stored list is changed in place; nothing in this method writes it back through the
        // store.
        List list = (List) store.read(store.key);
        int i = 0;
        CropResult previous;
        // Replaces the entry for the same source image, or appends a new one.
        while (true) {
            // For stored crops [A→A1, B→B1]: a result with source B replaces the second entry and
            // the image swap goes from B1 to the new crop; a result with source C is appended,
            // previous stays null, and the swap goes from C itself.
            if (i >= list.size()) {
                list.add(new CropResult(sourceUri, croppedUri));
                previous = null;
                break;
            }
            if (((CropResult) list.get(i)).sourceUri.equals(sourceUri)) {
                previous = (CropResult) list.set(i, new CropResult(sourceUri, croppedUri));
                break;
            }
            i++;
        }
        // Using the previous crop when there is one lets a repeated crop of the same source
        // replace the image currently shown rather than the original.
        controller.replaceImage(previous != null ? previous.croppedUri : sourceUri, croppedUri);
        PickerCallback callback = (PickerCallback) controller.pickerCallback;
        if (callback != null) {
            callback.onImageReady(result);
        }
    }

    @Override
    public void onActivityResult(Intent intent) {
        // Request code 0 handles a picker result, 1 an image attached from another app, and any
        // other value a crop result.
        switch (requestCode) {
            case 0: {
                PickerLauncher launcher = (PickerLauncher) owner;
                ImageResultSink sink = (ImageResultSink) payload;
                PickContract contract = launcher.getContract();
                PickedImages images = null;
                // Mode 11 collects URIs from the intent's data and clip data; every other mode
                // reads a parcelable list extra under "result_selected_images".
                switch (contract.mode) {
                    case 11: {
                        if (intent == null) {
                            break;
                        }
                        Object result;
                        try {
                            // With neither data nor clip data, the result becomes
                            // EmptyItems.INSTANCE instead of a built list.
                            if (intent.getData() == null && intent.getClipData() == null) {
                                result = EmptyItems.INSTANCE;
                            } else {
                                // A LinkedHashSet keeps first-seen order and drops duplicates:
                                // data u1 with clip items [u1, u2] yields [u1, u2], not [u1, u1,
                                // u2].
                                AbstractCollection uris = new LinkedHashSet<>();
                                Uri data = intent.getData();
                                if (data != null) {
                                    uris.add(data);
                                }
                                ClipData clipData = intent.getClipData();
                                if (clipData != null) {
                                    int itemCount = clipData.getItemCount();
                                    for (int i = 0; i < itemCount; i++) {
                                        Uri uri = clipData.getItemAt(i).getUri();
                                        if (uri != null) {
                                            uris.add(uri);
                                        }
                                    }
                                }
                                result = CollectionUtils.toList(uris);
                            }
                        } catch (Throwable e) {
                            // Any throwable while reading the intent is wrapped so it can be
                            // reported below and turned into a null list rather than propagating.
                            result = new FailureResult(e);
                        }
                        Throwable error = Results.exceptionOrNull(result);
                        if (error != null) {
                            ((ErrorReporter) contract.errorHandler).report(error);
                        }
                        List list = (List) (result instanceof FailureResult ? null : result);
                        // Only a non-empty list reaches the sink; a null intent, a failure or an
                        // empty selection leaves images null and nothing is delivered.
                        if (list != null && !list.isEmpty()) {
                            images = new PickedImages(list, 1);
                        }
                        break;
                    }
                    default: {
                        if (intent == null) {
                            break;
                        }
                        Object result;
                        try {
                            // The SDK 34 branch reads the extra through IntentExtras; older
                            // versions use the untyped parcelable-list getter.
                            if (Build.VERSION.SDK_INT >= 34) {
                                result = IntentExtras.getSelectedImages(intent);
                            } else {
                                result = intent.getParcelableArrayListExtra("result_selected_images");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Throwable error = Results.exceptionOrNull(result);
                        if (error != null) {
                            ((PickErrorListener) contract.errorHandler).onError(error);
                        }
                        List list = (List) (result instanceof FailureResult ? null : result);
                        if (list != null && !list.isEmpty()) {
                            images = new PickedImages(list, 1);
                        }
                        break;
                    }
                }
                if (images != null) {
                    sink.accept(images);
                }
                return;
            }
            case 1: {
                PhotoAttachHandler handler = (PhotoAttachHandler) owner;
                SheetNavigator navigator = (SheetNavigator) payload;
                // A null intent is reported as a NullPointerException and no navigation happens;
                // otherwise the sheet moves to step 3 even when the intent carries no data URI.
                if (intent == null) {
                    handler.errorReporter.report(new NullPointerException("\u0418\u0437 \u0434\u0440\u0443\u0433\u0438\u0445 \u0444\u043e\u0442\u043e \u043d\u0435 \u043f\u0440\u0438\u0448\u0451\u043b \u0438\u043d\u0442\u0435\u043d\u0442!"));
                } else {
                    Uri data = intent.getData();
                    if (data != null) {
                        handler.imageStore.getUris().add(data);
                    }
                    navigator.moveTo(3, true);
                }
                return;
            }
            default: {
                CropRequestHandler handler = (CropRequestHandler) owner;
                PickerCallback callback = (PickerCallback) payload;
                try {
                    // Both missing cases throw so that a single catch routes every failure,
                    // including a wrong extra type, to the error callback; if that callback is
                    // null the error is dropped.
                    if (intent == null) {
                        throw new NullPointerException("\u041d\u0435 \u043f\u0440\u0438\u0448\u0451\u043b \u0438\u043d\u0442\u0435\u043d\u0442 \u043f\u043e\u0441\u043b\u0435 \u043a\u0430\u0434\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f");
                    }
                    CropResult cropped = (CropResult) intent.getParcelableExtra("result_cropped_image");
                    if (cropped == null) {
                        throw new NullPointerException("\u0412 \u0438\u043d\u0442\u0435\u043d\u0442\u0435 \u043d\u0435\u0442 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0430 \u043a\u0430\u0434\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f");
                    }
                    callback.onImageReady(cropped);
                } catch (Exception e) {
                    Callback errorCallback = (Callback) handler.errorCallback;
                    if (errorCallback != null) {
                        errorCallback.onError(e);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a confirmation dialog whose two buttons use DeleteDialogListener kinds 0 and 1 over
     * the same holder; setting cancelable to false leaves the buttons as the only way to close it.
     */
    @Override
    public AppDialog getResponse() {
        Context context = (Context) this.owner;
        ComponentHolder3 holder = (ComponentHolder3) payload;
        DialogBuilder builder = new DialogBuilder(context, 0);
        DialogParams params = (DialogParams) builder.params;
        params.message = "\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e?";
        builder.setPositiveButton(2131820632, new DeleteDialogListener(0, holder));
        DeleteDialogListener negativeListener = new DeleteDialogListener(1, holder);
        params.negativeText = params.context.getText(2131820631);
        params.negativeListener = negativeListener;
        params.cancelable = false;
        return builder.create();
    }

    @Override
    public void onPlateResult(Task task, Object value) {
        PhotoFlowController controller = (PhotoFlowController) this.owner;
        PlateData plate = (PlateData) payload;
        PlateLookupResult result = (PlateLookupResult) value;
        // A null lookup value is ignored; only a real result is handed to the plate handler
        // together with the payload plate.
        if (result != null) {
            ((PlateResultHandler) controller.plateHandler).handle(result, plate);
        }
    }

    /**
     * Denied permissions lead to a delayed message chosen by which permissions were refused; a
     * grant shows a message at once and passes the result on; any other result type does nothing.
     */
    @Override
    public void onResult(PermissionResult result) {
        MessageSender sender = (MessageSender) this.owner;
        GrantResultHandler handler = (GrantResultHandler) payload;
        if (result instanceof PermissionsDenied) {
            ArrayList denied = ((PermissionsDenied) result).permissions;
            // The denied permission objects are reduced to their names so the camera permission
            // can be checked by string.
            ArrayList names = new ArrayList<>(ListUtils.sizeOrDefault(denied, 10));
            int size = denied.size();
            int i = 0;
            while (i < size) {
                Object item = denied.get(i);
                i++;
                names.add(((PermissionStatus) item).name);
            }
            int messageRes = 2131820685;
            // A single denied CAMERA picks the camera-only message; CAMERA among several picks the
            // several-with-camera message; a single other permission, or several without CAMERA,
            // keeps the default message.
            if (names.size() == 1) {
                if (Objects2.areEqual(CollectionUtils.first(names), "android.permission.CAMERA")) {
                    messageRes = 2131820683;
                }
            } else if (names.contains("android.permission.CAMERA")) {
                messageRes = 2131820690;
            }
            // The message is posted to the main looper 300 ms later rather than shown directly.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedMessage(messageRes, 0, sender), 300L);
            return;
        }
        if (result instanceof PermissionsGranted) {
            sender.showMessage(2131820682);
            handler.onGranted(((PermissionsGranted) result).result);
        }
    }

    @Override
    public Object call(PendingTask task) {
        return ConfigFetchHandler.a((ConfigFetchHandler) owner, (Date) payload, task);
    }

    @Override
    public LoadStrategy getStrategy(int position) {
        // The position argument does not take part; the URI comes from the preview state's first
        // delegated property and is paired with the source's resources and an empty string.
        PreviewImageSource holder1 = (PreviewImageSource) this.owner;
        CropPreviewState s = (CropPreviewState) this.payload;
        Uri uri = (Uri) s.uriProperty.getValue(s, CropPreviewState.delegatedProperties[0]);
        return new LoadStrategy(holder1.resources, uri, "");
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        // Request code 8 converts a java.net.URI to an Android Uri through its string form; any
        // other code expects the payload to already be a Uri. In both cases a missing content
        // entry surfaces as FileNotFoundException to the caller.
        switch (requestCode) {
            case 8: {
                AppHelper helper = (AppHelper) owner;
                ImageSource source = (ImageSource) payload;
                Uri uri = Uri.parse(((URI) source.uri).toString());
                return ((Context) helper.context).getContentResolver().openInputStream(uri);
            }
            default: {
                ServiceHolder3 holder = (ServiceHolder3) owner;
                Uri uri = (Uri) payload;
                return ((Context) holder.context).getContentResolver().openInputStream(uri);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // The payload callback is told first, then a generic error message is shown through the
        // controller's message sender.
        PhotoFlowController controller = (PhotoFlowController) this.owner;
        ((Callback) payload).onError(e);
        ((MessageSender) controller.messageSender).showError("\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430");
    }

    @Override
    public void showSavedImage() {
        // Tracks the saved-image event, then moves the sheet to step 1.
        AnalyticsTracker tracker = (AnalyticsTracker) this.owner;
        SheetNavigator navigator = (SheetNavigator) payload;
        tracker.track(new AnalyticsEvent(Integer.valueOf(2131820672), Integer.valueOf(2131820668), Integer.valueOf(2131820670), null, null,
                null, null, null, null, 4088));
        navigator.moveTo(1, true);
    }

    @Override
    public void bindCars(ListBuilder builder, AppController controller) {
        // Each call clears the builder and rebuilds it from the owner list, so an empty list
        // leaves no items; code 21 binds ExampleCar items with binder kind 0 and the controller's
        // car item type, any other code binds kind 3 with the adapter's item type.
        switch (requestCode) {
            case 21: {
                AppController carsController = (AppController) payload;
                builder.clear();
                for (ExampleCar car : (ArrayList<ExampleCar>) owner) {
                    builder.add((EmptyStateView) carsController.carItemType)
                            .binder = new ViewBinder(car, 0, carsController);
                }
                break;
            }
            default: {
                ItemListAdapter adapter = (ItemListAdapter) payload;
                builder.clear();
                for (Object car : (ArrayList<Object>) owner) {
                    builder.add(adapter.itemType)
                            .binder = new ViewBinder(car, 3, adapter);
                }
            }
        }
    }

    @Override
    public void hideOverlay() {
        OverlayController controller = (OverlayController) this.owner;
        OverlayScreen screen = (OverlayScreen) payload;
        // Hides through the controller, then sets the overlay view to GONE.
        controller.hide();
        OverlayViews views = screen.views;
        ((ViewGroup) views.overlay).setVisibility(8);
        View root = (ViewGroup) views.root;
        ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
        RelayoutListener listener = (RelayoutListener) views.layoutListener;
        // Removing the layout listener before adding it again keeps it registered once, whether or
        // not it was attached before.
        viewTreeObserver.removeOnGlobalLayoutListener(listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void onCancel() {
        CancelableOperation operation = (CancelableOperation) this.owner;
        PendingAction action = (PendingAction) payload;
        // The operation is cancelled before the pending action runs, so the action sees it already
        // cancelled.
        operation.cancel();
        action.run();
    }

    @Override
    public void onComplete(PendingTask task) {
        EnhancedIntentService.b((EnhancedIntentService) owner, (Intent) payload, task);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ImagePreviewScreen p = (ImagePreviewScreen) this.owner;
        Uri u = (Uri) this.payload;
        // Only this menu item is handled: it flips the URI's selection state, refreshes the
        // presenter when one is attached, and returns true to consume the click; any other item
        // returns false so it can be handled elsewhere.
        if (item.getItemId() == 2131297002) {
            p.selection.notifyUri(!p.selection.hasUri(u), u);
            AlbumPresenter ip = p.presenter;
            if (ip != null) {
                ip.refresh();
            }
            return true;
        }
        return false;
    }

    @Override
    public void runTask() {
        // Code 3 starts the payload task through the owner's runner; code 19 resolves the owner
        // provider and then the payload provider, in that order; any other code wraps the payload
        // in a listener and queues it on the hub.
        switch (requestCode) {
            case 3: {
                ((StartupRunner) ((ComponentHolder4) this.owner).first)
                        .start((AppStartupTask) this.payload, null, null);
                break;
            }
            case 19: {
                ((Provider2) this.owner).getValue();
                ((Provider2) this.payload).getValue();
                break;
            }
            default: {
                SearchFeatureHub hub = (SearchFeatureHub) this.owner;
                Provider2 flow = (Provider2) this.payload;
                ProviderListener observer = new ProviderListener(flow);
                ArrayList listeners = (ArrayList) (hub).pendingListeners;
                // The contains check, which compares by equals, keeps an equal listener from being
                // queued twice.
                if (!listeners.contains(observer)) {
                    listeners.add(observer);
                }
            }
        }
    }
}
