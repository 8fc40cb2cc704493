/*
 * One adapter that fills many unrelated interface roles by casting its single delegate field to
 * whatever type each method needs. The constructors decide what the delegate is: a preference,
 * shared preferences, a store or converter, a reloadable picked from a poll, or a helper object. A
 * method whose cast does not fit the current delegate throws ClassCastException, so each instance
 * is only usable through the roles that match how it was built. Delegate methods are thin
 * forwards, except transcoding, delegate construction and index checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.widget.NestedScrollView;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Map;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

public final class CompositeDelegate implements PayloadSink, EventSink, ClickBinder, FeedbackOpener, ValueProvider, Reloadable, WebViewFactoryAdapter, SelectionListener, PermissionChecker, TextFilter, ResponseListener, FlingTarget, PhotoSourceListener, StateWriter, PropertyDelegate {
    public Object delegate;

    @Override
    public void handle(Payload payload) {
        ((PayloadHandler)this.delegate).handle(payload);
    }
    @Override
    public void putValue(Bundle bundle, String origin) {
        // Only an empty or null origin logs the "_err" event under origin "auto", stamped with the
        // current wall-clock time. Any other origin just reports an error and logs nothing.
        AnalyticsService service = (AnalyticsService)this.delegate;
        if (TextUtils.isEmpty(origin)) {
            ((AppExecutor)service.host).clock.getClass();
            service.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            IdGenerator.reportError("Unexpected call on client side");
        }

    }

    @Override
    public void onSelected(ImageData encodedImage, int status) {
        // Passes a decoded image through a resize-and-rotate transcoder and hands the result, with
        // the incoming status, to the producer's consumer. A null image skips transcoding and
        // forwards null with the same status.
        try {
            TranscodingConsumer transcodeProducer = (TranscodingConsumer)this.delegate;
            ResultConsumer consumer = transcodeProducer.consumer;
            ExtraInfoMap extraMap = null;
            if (encodedImage != null) {
                TranscoderFactory imageTranscoderFactory = transcodeProducer.transcoderFactory;
                encodedImage.ensureMetadata();
                Transcoder imageTranscoder = imageTranscoderFactory.createImageTranscoder(encodedImage.format, transcodeProducer.resizingEnabled);
                imageTranscoder.getClass();
                RequestContext producerContext = transcodeProducer.context;
                EventLogger2 producerListener = producerContext.listener;
                producerListener.verbose(producerContext, "ResizeAndRotateProducer");
                RequestSpec imageRequest = producerContext.request;
                LazyPool poolRef = transcodeProducer.bufferFactory.pool;
                poolRef.getClass();
                BufferPool pool = (BufferPool)poolRef.value;
                // The output stream is built over the pool's first bucket size. It is closed in
                // the outer finally, whether transcoding succeeds or fails.
                PooledOutputStream outputStream = new PooledOutputStream(pool, pool.bucketSizes[0]);
                try {
                    RotationSpec rotationOptions = imageRequest.rotationOptions;
                    ResizeSpec resizeOptions = imageRequest.resizeOptions;
                    encodedImage.ensureMetadata();
                    Logger3 transcodeInfo = imageTranscoder.transcode(encodedImage, outputStream, rotationOptions, resizeOptions, encodedImage.transcodeHint);
                    int transcodeStatus = transcodeInfo.status;
                    // A transcode status of 2 is turned into an exception, so it takes the same
                    // logging and failure path as any other exception.
                    if (transcodeStatus == 2) {
                        throw new RuntimeException("Error while transcoding the image");
                    }

                    extraMap = transcodeProducer.extraMap(encodedImage, imageRequest.resizeOptions, transcodeInfo, imageTranscoder.identifier());
                    RefHandle result = RefHandle.wrap(outputStream.toBuffer());
                    try {
                        ImageData transcodedEncodedImage = new ImageData(result);
                        transcodedEncodedImage.format = ImageFormats.DEFAULT_FORMAT;
                        try {
                            transcodedEncodedImage.parseMetadata();
                            producerListener.event(producerContext, "ResizeAndRotateProducer", extraMap);
                            if (transcodeStatus != 1) {
                                // Any transcode status other than 1 ORs 16 into the status passed
                                // on. For example, incoming status 1 with transcode status 0 gives
                                // 17.
                                status |= 16;
                            }

                            consumer.onNewResult(status, transcodedEncodedImage);
                        } finally {
                            // The transcoded image is closed once the consumer returns, and only
                            // after that is the buffer handle closed. If anything in between
                            // throws, the handle is closed quietly and the throwable is rethrown.
                            transcodedEncodedImage.close();
                        }
                    } catch (Throwable failure) {
                        RefHandle.closeQuietly(result);
                        throw failure;
                    }
                    result.close();
                } catch (Exception exception) {
                    producerListener.error(producerContext, "ResizeAndRotateProducer", exception, extraMap);
                    // The failure reaches the consumer only when the status carries the
                    // last-result flag. Otherwise the error is logged and the consumer gets
                    // nothing for this result.
                    if (ResultConsumer.isLastFlag(status)) {
                        consumer.fail(exception);
                    }
                } finally {
                    outputStream.close();
                }
                return;
            }

            consumer.onNewResult(status, null);
        } catch (Throwable thrown) {
            // Anything that escapes, including checked exceptions, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void openFeedback(IntentLauncher2 launcher, String searchUrl) {
        Container container = (Container)this.delegate;
        FeedbackNavigator navigator = (FeedbackNavigator)container.navigator;
        Context context = launcher.getContext();
        navigator.getClass();
        // Opens the feedback screen with the given search URL under the "search_url_tag" extra.
        // The navigator is only null-checked.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("search_url_tag", searchUrl);
        launcher.launch(intent);
    }

    @Override
    public void reload() {
        // The delegate may be null when the poll constructor saw neither a TargetPoll nor a
        // ShortPoll. In that case reload does nothing.
        Reloadable reloadable = (Reloadable)this.delegate;
        if (reloadable != null) {
            reloadable.reload();
        }

    }

    public CompositeDelegate(SharedPreferences preferences) {
        this.delegate = new BooleanPref(preferences, "paramPrefSearchCount", 0, 2);
    }

    @Override
    public Object create() {
        Context context = (Context)((ContextSource)this.delegate).create();
        Integer schemaVersion = EventStoreDatabase.schemaVersion;
        // Builds the event store database from the context the delegate supplies, the class-wide
        // schema version and a fixed database name.
        return new EventStoreDatabase(schemaVersion, context, "com.google.android.datatransport.events");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        InvocationHandler invocationHandler = ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics();
        // The delegate only returns an InvocationHandler, so it is wrapped in a dynamic proxy of
        // the boundary interface the caller expects. getWebkitToCompatConverter works the same
        // way.
        return (StaticsBoundaryInterface)AndroidResourceUtils.createProxy(StaticsBoundaryInterface.class, invocationHandler);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        InvocationHandler invocationHandler = ((WebViewProviderFactoryBoundaryInterface)this.delegate).getWebkitToCompatConverter();
        return (WebkitToCompatConverterBoundaryInterface)AndroidResourceUtils.createProxy(WebkitToCompatConverterBoundaryInterface.class, invocationHandler);
    }

    @Override
    public boolean isAllowed(String permission) {
        permission.getClass();
        // Rejects null by throwing. Every other permission gets false.
        return false;
    }

    @Override
    public Object getValue(Object thisRef, PropertyInfo property) {
        AbstractPreference preference = (AbstractPreference)this.delegate;
        return preference.readValue(preference.name);
    }

    @Override
    public boolean isBlocked(String permission) {
        permission.getClass();
        // Returns true when checkPermission gives 0 for this process's pid and uid, that is, when
        // the permission is granted to the current process.
        return ((ContextWrapperBase)this.delegate).checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    @Override
    public String[] supportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
    }

    @Override
    public void onResult(String url, int statusCode, Throwable error, byte[] body, Map headers) {
        ((ComponentContext)this.delegate).onResult(url, statusCode, error, body, headers);
    }

    public CompositeDelegate(int intValue) {
        // An argument of 26 selects DefaultStore; every other value selects PlateConverter.
        switch (intValue) {
            case 26:
                this.delegate = new DefaultStore();
                return;
            default:
                this.delegate = new PlateConverter();
        }
    }

    @Override
    public boolean fling(float remains) {
        // A zero velocity is refused without touching the view. Otherwise any running fling is
        // stopped first and the velocity is truncated to int, so 120.7 becomes 120.
        if (remains == 0.0F) {
            return false;
        } else {
            this.stopFling();
            ((NestedScrollView)this.delegate).j((int)remains);
            return true;
        }
    }

    @Override
    public float scaledScrollFactor() {
        // The vertical scroll factor is returned negated.
        return -((NestedScrollView)this.delegate).getVerticalScrollFactorCompat();
    }

    @Override
    public void stopFling() {
        ((NestedScrollView)this.delegate).o.abortAnimation();
    }

    public CompositeDelegate(ProviderHolder holder, ComponentProvider5 license, ComponentProvider5 errorHandler) {
        Poll value = (Poll)((SynchronizedLazy)holder.name).getValue();
        // The poll's runtime type picks the reloadable: TargetPoll creates one from the first
        // provider, ShortPoll from the second, and anything else leaves the delegate null.
        this.delegate = value instanceof TargetPoll ? (Reloadable)license.create() : (value instanceof ShortPoll ? (Reloadable)errorHandler.create() : null);
    }

    public void dispatch(Object receiver, ViewHolderFactory factory, Binder2 binder) {
        ((ItemBinder)this.delegate).bind(receiver, factory, binder);
    }

    @Override
    public boolean hasValue() {
        return ((BundleProperty)this.delegate).hasValue();
    }

    public CompositeDelegate(Context context, int kind) {
        // Kind 24 only opens the private "metrics_sdk_sp" preferences. Every other kind builds the
        // helper and starts the target-data subscription below.
        switch (kind) {
            case 24:
                this.delegate = context.getSharedPreferences("metrics_sdk_sp", 0);
                return;
            default:
                break;
        }

        this.delegate = new RuStoreReviewHelper(context);
        ComponentHolder3 holder;
        // The component holder is a process-wide singleton, created at most once under a lock on
        // ComponentLock.class.
        synchronized (ComponentLock.class) {
            holder = ComponentHolder3.instance;
            if (holder == null) {
                holder = new ComponentHolder3(context, 6);
                ComponentHolder3.instance = holder;
            }
        }
        TargetComponent component = (TargetComponent)((SynchronizedLazy)holder.repositoryLazy).getValue();
        SharedProviderFactory sharedProviderFactory = new SharedProviderFactory((Map)component.providersLazy.getValue());
        TargetDao dao = component.dao;
        dao.getClass();
        (new TransformedPublisher(new TransformedPublisher(new TransformedPublisher(new SubscribeAction(new DaoQuery(dao, 6, sharedProviderFactory), 1), new DaoMapper(5, dao), 1), TargetDiffCallback.getSharedInstance()), SwitchFunction.UNIT_HANDLER, 2)).subscribe(new ResultObserver(SwitchFunction.MAP_ENTRY_FORMATTER, SwitchFunction.RESULT_HANDLER));
    }

    @Override
    public Photo2 get(int index) {
        Photo2 photo;
        // Only index 0 is served, from the bundle property's value or its default, and a null
        // there throws. Any other index reports an error and returns null.
        if (index == 0) {
            BundleProperty property = (BundleProperty)this.delegate;
            Object valueOrDefault = property.valueOrDefault(property.key);
            valueOrDefault.getClass();
            photo = (Photo2)valueOrDefault;
        } else {
            Connectivity.reportError("Провайдер предоставляет только одну фотографию.");
            photo = null;
        }

        return photo;
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the original throwable be thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
