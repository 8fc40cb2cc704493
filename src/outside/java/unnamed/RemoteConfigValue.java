/*
 * One class serves many single-method interfaces. Only getValue depends on the kind number fixed
 * at construction, and the other overrides act the same for every kind. The numbered shared
 * instances cover kinds 1 to 13 and are built once. Static factory methods wire the analytics
 * dispatcher, the composite logger and the list of push providers from injected parts.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import ru.mibevia.numbers.App;

public final class RemoteConfigValue implements ErrorReporter, ByteRangeSource, TaskContinuation, ValueParser, ResultMapper, ValueFactory, ValueSupplier, ExceptionHandler, BufferSlicer {
	
	/**
	 * Not final and not assigned in this class, so it is null until something assigns it.
	 */
	public static RemoteConfigValue INSTANCE;
	public static final RemoteConfigValue INSTANCE$1 = new RemoteConfigValue(1);
	public static final RemoteConfigValue INSTANCE$2 = new RemoteConfigValue(2);
	public static final RemoteConfigValue INSTANCE$3 = new RemoteConfigValue(3);
	public static final RemoteConfigValue INSTANCE$4 = new RemoteConfigValue(4);
	public static final RemoteConfigValue INSTANCE$5 = new RemoteConfigValue(5);
	public static final RemoteConfigValue INSTANCE$6 = new RemoteConfigValue(6);
	public static final RemoteConfigValue INSTANCE$7 = new RemoteConfigValue(7);
	public static final RemoteConfigValue INSTANCE$8 = new RemoteConfigValue(8);
	public static final RemoteConfigValue INSTANCE$9 = new RemoteConfigValue(9);
	public static final RemoteConfigValue INSTANCE$10 = new RemoteConfigValue(10);
	public static final RemoteConfigValue INSTANCE$11 = new RemoteConfigValue(11);
	public static final RemoteConfigValue INSTANCE$12 = new RemoteConfigValue(12);
	/**
	 * Kind 13 falls to the default branch of getValue, as do kinds 1 to 4.
	 */
	public static final RemoteConfigValue CONFIG_KIND_1 = new RemoteConfigValue(13);

	private final int kind;

	public RemoteConfigValue(int kind) {
		this.kind = kind;
	}

	public RemoteConfigValue(PlateConverter plateConverter, ConfigSource configSource, SessionStore sessionStore, ClientSettings clientSettings) {
		// Sets kind to 16, which getValue handles in its default branch.
		kind = 16;
	}

	public static AnalyticsDispatcher createServiceRegistry(Context context, Connectivity connectivity, ActionEmitter screenEventEmitter, ActionMatcher appActionMatcher, ActionMatcher appActionNumberMatcher, Connectivity connectivity2, Connectivity connectivity3, Connectivity connectivity4, TrackWhitelist screenViewTrackWhitelist, ImageDecoder bottomSheetLifecycleObserver) {

		// Null-checks the arguments that go into the map, because HashMap.put would otherwise
		// store a null handler without complaint.
		context.getClass();
		screenEventEmitter.getClass();
		appActionMatcher.getClass();
		appActionNumberMatcher.getClass();
		screenViewTrackWhitelist.getClass();
		bottomSheetLifecycleObserver.getClass();
		final AnalyticsDispatcher analyticsDispatcher = new AnalyticsDispatcher();
		// Adapter of kind 20 around the dispatcher, handed to the screen-view tracker so that
		// tracker can reach the dispatcher.
		ServiceAdapter serviceInitializationDeclaration = new ServiceAdapter(20, analyticsDispatcher);
        // Keys each event class to its handler. The dispatcher itself is passed to the screen
        // action emitter and the tracked-event handler so they can dispatch back through it.
        HashMap pendingEvents = (HashMap) analyticsDispatcher.pendingEvents;
        pendingEvents.put(ReportTask.class, screenViewTrackWhitelist);
        pendingEvents.put(ScreenViewEvent.class, new ScreenViewTracker(bottomSheetLifecycleObserver, serviceInitializationDeclaration));
        pendingEvents.put(AnalyticsEvent.class, screenEventEmitter);
        pendingEvents.put(BaseAction.class, appActionMatcher);
        pendingEvents.put(Durations.class, appActionNumberMatcher);
        pendingEvents.put(ScreenEvent.class, new ActionEmitter(analyticsDispatcher, context));
        pendingEvents.put(TrackedEvent.class, new TrackedEventHandler(analyticsDispatcher));
        pendingEvents.put(CoroutineSupport.class, new ActionMatcher(2));

		return analyticsDispatcher;

	}

	/**
	 * Builds a CompositeLogger from three parts. The first is a ServiceHolder3 that reads the
	 * installer name through the getInstaller method reference. The second is three log writers
	 * from the first, second and third slots of loggers, where only the first slot is a factory
	 * that gets called. The third is two formatters, tags before throwables in that list order.
	 */
	public static CompositeLogger createClient(App app, DispatcherSet dispatchers, DiagnosticsReporter timber, MultiTaskHandler loggers, Connectivity sentryDsn, Connectivity sentryTunnelingUrl, InstallerSource clearBeforeSign) {

		// Only dispatchers is null-checked here; a null loggers fails on the field reads below.
		dispatchers.getClass();
		ServiceHolder3 serviceHolder3 = new ServiceHolder3(app, new MethodReference(0, clearBeforeSign, InstallerSource.class, "getInstaller", "getInstaller()Ljava/lang/String;", 0, 3));
        TimberLoggerFactory timberLoggerFactory = (TimberLoggerFactory) loggers.first;
        ConsoleLoggerFactory timberLoggerFactory2 = (ConsoleLoggerFactory) loggers.second;
        ErrorLogger crashlyticsLoggerFactory = (ErrorLogger) loggers.third;
		List pushProviders = Lists.listOf(new LogWriter[]{timberLoggerFactory.create(), timberLoggerFactory2, crashlyticsLoggerFactory});
        BaseTagsFormatter baseTagsFormatter = new BaseTagsFormatter();
        AlwaysRetryableFilter throwableFormatter = new AlwaysRetryableFilter();
        return new CompositeLogger(app, serviceHolder3, timber, dispatchers, pushProviders, Lists.listOf(new LogFormatter[]{baseTagsFormatter, throwableFormatter}));

	}

	/**
	 * Returns two providers in fixed order, "gms" first and then "hms". Each pairs its credentials
	 * with a message handler and with the system object of its push service.
	 */
	public static List createPushProviders(PushService pushTokenListener, PushService huaweiPushService, MessageHandler deepLinkDomains, MessageHandler pwaDeeplinkAction) {

		pushTokenListener.getClass();
		huaweiPushService.getClass();
		deepLinkDomains.getClass();
		pwaDeeplinkAction.getClass();
		return Lists.listOf(new PushProvider[]{new PushProvider(new PushCredentials("gms", "d_GMS_ID_PLACEHOLDER", "p_GMS_KEY_PLACEHOLDER"), deepLinkDomains, pushTokenListener.system()), new PushProvider(new PushCredentials("hms", "d_HMS_ID_PLACEHOLDER", "p_HMS_KEY_PLACEHOLDER"), pwaDeeplinkAction, huaweiPushService.system())});

	}

	@Override
	public void reportBackgroundException(Throwable exception) {
		// Logs at error level under tag "bg" through Sentry's logcat adapter.
		io.sentry.android.core.SentryLogcatAdapter.e("bg", "background exception", exception);
	}

	@Override
	public byte[] copyRange(byte[] source, int offset, int length) {
		// Copies length bytes starting at offset into a new array; for example, offset 2 and
		// length 3 on a 5-byte source copy bytes 2 to 4. arraycopy throws
		// IndexOutOfBoundsException if the range runs past source, and a negative length throws
		// NegativeArraySizeException.
		byte[] array = new byte[length];
		System.arraycopy(source, offset, array, 0, length);
		return array;
	}

	@Override
	public Object call(RpcTask task) throws IOException {
		if (task.isSuccessful()) {
			// A result that is not a Bundle fails this cast with ClassCastException.
			return (Bundle) task.getResult();
		}
		// Logs only when the Rpc tag is loggable at level 3, which is Log.DEBUG.
		if (Log.isLoggable("Rpc", 3)) {
			Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
		}
		// Every failure becomes an IOException with message SERVICE_NOT_AVAILABLE, and the task's
		// exception is kept as the cause.
		throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
	}

    @Override
    public Object scaleValue(JsonValueReader reader, float f) {
        // Scales the read float and rounds it to the nearest int, boxed as Integer; for example,
        // 1.5 with f of 2.0 gives 3.
        return Math.round(JsonValues.readFloat(reader) * f);
    }

	@Override
	public Object getValue() {
		// Kinds 5 to 12 each read their own flag. Every other kind, including 1 to 4, 13 and 16,
		// reads LongFlags.defaultValue. Each branch first reads FlagRegistry.registered and its
		// supplier's value, then null-checks the flag value before returning it.
		switch (kind) {
			case 5:
				{
					List registered = FlagRegistry.registered;
					LongFlagsSupplier.INSTANCE.getValue().getClass();
					Long value = (Long) LongFlags.valueForKind5.value();
					// A null flag value throws NullPointerException here, not at the caller.
					value.getClass();
					return value;
				}
			case 6:
				{
					List registered = FlagRegistry.registered;
					BooleanFlagsSupplier.INSTANCE.getValue().getClass();
					Boolean enabled = (Boolean) BooleanFlags.enabled.value();
					enabled.getClass();
					return enabled;
				}
			case 7:
				{
					List registered = FlagRegistry.registered;
					LongFlagsSupplier.INSTANCE.getValue().getClass();
					Long value = (Long) LongFlags.valueForKind7.value();
					value.getClass();
					return value;
				}
			case 8:
				{
					List registered = FlagRegistry.registered;
					((FeatureFlags) FeatureFlagsSupplier.INSTANCE.provider.getValue()).getClass();
					Boolean enabled = (Boolean) FeatureFlags.enabled.value();
					enabled.getClass();
					return enabled;
				}
			case 9:
				{
					List registered = FlagRegistry.registered;
					((ClickIdFlags) SharedSupplier.INSTANCE.provider.getValue()).getClass();
					Boolean enabled = (Boolean) ClickIdFlags.clickIdFlag.value();
					enabled.getClass();
					return enabled;
				}
			case 10:
				{
					List registered = FlagRegistry.registered;
					ToggleFlagsSupplier.INSTANCE.getValue().getClass();
					Boolean enabled = (Boolean) ToggleFlags.enabled.value();
					enabled.getClass();
					return enabled;
				}
			case 11:
				{
					List registered = FlagRegistry.registered;
					((MeasurementSafelistFlags) SafelistFlagsSupplier.INSTANCE.provider.getValue()).getClass();
					Boolean enabled = (Boolean) MeasurementSafelistFlags.storeSafelist.value();
					enabled.getClass();
					return enabled;
				}
			case 12:
				{
					List registered = FlagRegistry.registered;
					LongFlagsSupplier.INSTANCE.getValue().getClass();
					Long value = (Long) LongFlags.valueForKind12.value();
					value.getClass();
					return value;
				}
			default:
				{
					List registered = FlagRegistry.registered;
					LongFlagsSupplier.INSTANCE.getValue().getClass();
					Long value = (Long) LongFlags.defaultValue.value();
					value.getClass();
					return value;
				}
		}
	}
}
