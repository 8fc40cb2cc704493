/*
 * One class stands in for many single-method callbacks: the constructor stores an int kind and an
 * untyped target, and each interface method casts target to the type that method expects. Where
 * several roles share one method (onIoError, continueWith, construct, start, onSuccess), kind
 * picks the branch, and each switch's default covers every value not named by a case. An instance
 * holds no state but these two fields, so a caller must pair each kind with a target of the
 * matching type or the cast throws ClassCastException. Many of the methods just forward to a
 * static or instance helper of the target.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.pushclient.gms.service.GmsService;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.search.SearchFragment;

public final class ClickListener implements DialogFactory, InsetsListener, TaskSuccessContinuation, ViewCommand,
        EventTransformer, Deferred.DeferredHandler, IntentSuccessListener, WindowStyler, IoErrorListener,
        TaskContinuation, LazyProvider, InstanceConstructor, SuccessListener, ScreenFragmentFactory, RequestSender,
        ValueListener, StartAction, IntentCancelListener {
    /**
     * Read only by the methods shared by several roles; any value not matched by a case there
     * falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match whatever the method invoked for this
     * kind casts it to.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        View target = (View) this.target;
        // Reads the insets for a fixed type mask and uses only their left and right values as
        // horizontal padding; the current top padding is kept and the bottom is zeroed. The same
        // insets object is returned unchanged, so the caller still passes it on as it was.
        InsetValues values = insets.impl.getInsets(647);
        target.setPadding(values.left, target.getPaddingTop(), values.right, 0);
        return insets;
    }

    @Override
    public final boolean perform(View view) {
        // The command is handled entirely by the drag handle, and its boolean result is returned
        // as the command's own result.
        BottomSheetDragHandleView handle = (BottomSheetDragHandleView) this.target;
        int x = BottomSheetDragHandleView.x;
        return handle.a();
    }

    @Override
    public final Object apply(Object o) {
        // The target is the logger and the argument must be a SessionEvent; the transformed result
        // comes from the logger's static helper.
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) o);
    }

    /**
     * The delivered intent is ignored; only the fact of success reaches the callback.
     */
    @Override
    public final void onIntentSuccess(Intent intent) {
        ((SuccessCallback) this.target).onSuccess();
    }

    @Override
    public final AppDialog createDialog() {
        // Builds the feedback screen's alert on the holder's activity with a theme resource, a
        // positive OK button wired to the holder's listener, and title and message read as text
        // through the params' context; titleView is nulled so no custom title view is left in the
        // params.
        FeedbackDialogHolder holder = (FeedbackDialogHolder) this.target;
        FeedbackActivity activity = (FeedbackActivity) holder.activity;
        DialogBuilder builder = new DialogBuilder(activity, 2131886414);
        DialogParams params = (DialogParams) builder.params;
        builder.setPositiveButton(android.R.string.ok, (DialogClickListener) holder.okListener);
        params.title = params.context.getText(2131820631);
        params.titleView = null;
        params.message = params.context.getText(2131820711);
        return builder.create();
    }

    @Override
    public final void styleWindow(Window window) {
        // Changes window flags and the decor view's system UI visibility first, then sets the
        // navigation bar colour from the session activity's current orientation.
        ProfileSession session = (ProfileSession) this.target;
        window.clearFlags(512);
        window.setFlags(256, 256);
        window.clearFlags(134217728);
        window.getDecorView().setSystemUiVisibility(512);
        Context context = (BaseActivity) session.activity;
        // Themed navigation bar in portrait, black otherwise
        window.setNavigationBarColor(context.getResources().getConfiguration().orientation == 1
                ? context.getColor(2131034203) : -16777216);
    }

    @Override
    public final void onIoError(IOException e) {
        // Kind 2 reads the callback from a request call, every other kind from a call wrapper;
        // either way the exception goes to that callback's onFailure.
        switch (this.kind) {
            case 2:
                ((RequestCall) this.target).callback.onFailure(e);
                return;
            default:
                ((CallWrapper) this.target).callback.onFailure(e);
                return;
        }
    }

    @Override
    public final Object continueWith(PendingTask task)
            throws InterruptedException, ExecutionException, JSONException {
        // Kind 8 passes the task with a runnable and kind 9 with a success continuation to the
        // worker's helpers; every other kind sends it to the remote-config helper with a task
        // handle.
        switch (this.kind) {
            case 8:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 9:
                return CrashlyticsWorker.e((TaskSuccessContinuation) this.target, task);
            default:
                return FirebaseRemoteConfig.d((ConfigTaskHandle) this.target, task);
        }
    }

    @Override
    public final Object get() {
        PushComponent component = (PushComponent) this.target;
        // Builds the registrar lazily, at most once per component: the outer null check skips the
        // lock once it exists, and the second check inside the component's monitor stops two
        // threads that both saw null from each building one.
        if (component.registrar == null) {
            synchronized (component) {
                if (component.registrar == null) {
                    component.registrar = new PushRegistrar((GmsService) component.service,
                            (PushConfig) component.config, (PushStorage) component.storage,
                            (String) component.senderId, (PushScheduler) component.scheduler,
                            (PushLogger) component.logger);
                }
            }
        }
        // Every later call returns the instance cached on the component.
        return component.registrar;
    }

    @Override
    public final Object construct() {
        // Kind 5 calls a no-argument constructor held in target; every other kind treats target as
        // a class and asks the shared allocator for an instance, wrapping any failure in a
        // RuntimeException that names the type.
        switch (this.kind) {
            case 5: {
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    // A null argument array is accepted by reflection as no arguments, matching
                    // the no-args constructor this branch expects.
                    instance = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause is passed on rather than the InvocationTargetException itself, so
                    // the caller sees what the constructor threw.
                    Failures.throwRuntime("Failed to invoke constructor '"
                            + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionAccessor accessor = ReflectionHelper.accessor;
                    Failures.throwRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            }
            default: {
                Class type = (Class) this.target;
                try {
                    return InstanceAllocator.instance.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Forwards the provider, once it is available, to the proxy's static handler.
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    /**
     * POSTs the batch in request.second to the URL in request.first, adding request.third as an
     * API key header when it is not null, and turns the outcome into a SendResponse of status
     * code, optional redirect URL and wait time in milliseconds.
     */
    public final SendResponse send(NumberPlateScreenController request) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) request.first;
        String tag = "TRuntime.".concat("CctTransportBackend");
        // Level 4 is the INFO level, so the target URL is logged only when that tag allows info
        // output.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connecting may take up to 30 seconds; the read timeout comes from the backend instead.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Automatic redirects are off, otherwise the 301, 302 and 307 branch below would never see
        // the redirect status.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The request body is gzip-compressed JSON, and a gzip response is accepted and unpacked
        // further down.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the gzip stream at the end of this block writes its trailer and ends the body
        // before the status is read.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode((LogBatch) request.second, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new SendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new SendResponse(400, null, 0L);
        }
        // Reading the status code waits for the server's reply to the body written above.
        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Redirects are handed back with their target instead of being followed
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            // The Location header becomes the returned URL, e.g. a 302 with a Location value
            // yields SendResponse(302, that URL, 0).
            return new SendResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status returns at once without reading the body.
        if (responseCode != 200) {
            return new SendResponse(responseCode, null, 0L);
        }
        // The body is unzipped only when the server labels it gzip; the parsed wait time becomes
        // the response's delay, so a parsed value of 5000 gives SendResponse(200, null, 5000).
        try (InputStream inputStream = connection.getInputStream();
                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWaitMillis = LogResponse.parse(
                    new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
            return new SendResponse(responseCode, null, nextRequestWaitMillis);
        }
    }

    public final void start() {
        // Kinds 22 and 24 start an animator set or a value animator, 23 runs the provider's
        // pending action when one is set, and every other kind stretches the provider's content
        // view.
        switch (this.kind) {
            case 22:
                ((AnimatorSet) this.target).start();
                return;
            case 23: {
                PendingAction action = (PendingAction) ((SchedulerProvider) this.target).pendingAction;
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 24:
                ((ValueAnimator) this.target).start();
                return;
            default: {
                SchedulerProvider provider = (SchedulerProvider) ((ProviderRef) this.target).provider;
                ViewGroup.LayoutParams layoutParams = ((ContentView) provider.contentView).getLayoutParams();
                // Both dimensions set to -1 make the content view match its parent; setting the
                // params again is what applies the change.
                layoutParams.height = -1;
                layoutParams.width = -1;
                ((ContentView) provider.contentView).setLayoutParams(layoutParams);
                return;
            }
        }
    }

    @Override
    public final void onValue(Object o) {
        ((ResultDispatcher) this.target).dispatch(((ValueWrapper) o).value);
    }

    @Override
    public final void onSuccess(Object o) {
        // Kind 28 invokes a success handler and every other kind a result handler, both with the
        // same result object.
        switch (this.kind) {
            case 28:
                ((SuccessHandler) this.target).invoke(o);
                return;
            default:
                ((ResultHandler) this.target).invoke(o);
                return;
        }
    }

    @Override
    public final PendingTask then(Object o) {
        // The fetch response is the target and the argument must be a config container; the helper
        // returns the next task in the chain.
        return ConfigFetchHandler.c((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) o);
    }

    @Override
    public final void onIntentCancel(Intent intent) {
        ((CancelCallback) this.target).onCancel();
    }

    @Override
    public final ArchyFragment createFragment() {
        // Sets the holder's bundle as the fragment's arguments before returning it; the same
        // fragment instance from the holder is returned on each call.
        PlateStorageHolder holder = (PlateStorageHolder) this.target;
        SearchFragment fragment = (SearchFragment) holder.fragment;
        fragment.setArguments((Bundle) holder.arguments);
        return fragment;
    }
}
