/*
 * Adapts one delegate object to several callback interfaces by casting the delegate to whatever
 * type the called method needs, so each instance only works for the calls that match its delegate.
 * The kind number picks a branch where one method serves more than one role: getValue, onCancel
 * and reset switch on it, while getName, onReceive, invalidate and openStream cast without
 * checking it. For kind 24, getValue runs a notification action once and caches the result on the
 * hub, and kind 25's reset forwards to another wrapper's getValue. buildScreenInfo ignores the
 * delegate and works only from its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;

import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;

/**
 * Holds one delegate whose meaning kind selects. Kind 14 holds the sharebus ServiceLocator; kind 24
 * handles the notification tap of a SearchFeatureHub screen. It also names a screen for the activity
 * records (buildScreenInfo), opens an attachment file's stream, gives a name, a provided value (kind 20),
 * hears an intent result, invalidates an activity's menu and resets (kind 25). (The other roles are still outside
 * the build.)
 */
public final class TaskWrapper implements StreamSource, NameProvider, Provider2, IntentReceiver, Invalidatable, AppStartup, Resettable {
    /**
     * Chooses the branch in getValue, onCancel and reset; kinds without a case get null from
     * getValue, the delegate's onCancel, and no action from reset.
     */
    public final int kind;
    /**
     * Untyped target; a delegate of the wrong type for the method being called surfaces as a
     * ClassCastException at the cast.
     */
    public final Object delegate;

    public TaskWrapper(final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return ((NameProvider)this.delegate).getName();
    }

    /**
     * Every kind reports success to a Completion delegate; the intent is not read.
     */
    @Override
    public void onReceive(final Intent p0) {
        ((Completion)this.delegate).onSuccess();
    }

    @Override
    public void onCancel(final Intent intent) {
        switch (this.kind) {
            default: {
                ((Completion)this.delegate).onCancel();
                return;
            }
            // Kind 0 (the photo picker's cancel) is still outside the build.
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 20: {
                return ((Provider)this.delegate).get();
            }
            // Handles a notification tap once: pendingQueue doubles as a done marker, so a later
            // call finds it set and returns the cached Unit without launching anything again.
            case 24: {
                final SearchFeatureHub searchFeatureHub = (SearchFeatureHub)this.delegate;
                final HostActivity hostActivity = (HostActivity)searchFeatureHub.dataSource;
                Object pendingQueue = searchFeatureHub.pendingQueue;
                if (pendingQueue == null) {
                    // The scheduler slot is filled lazily with the host activity, so later calls
                    // reuse the same launcher source.
                    HostActivity plateCacheHolder = (HostActivity)searchFeatureHub.scheduler;
                    if (plateCacheHolder == null) {
                        searchFeatureHub.scheduler = hostActivity;
                        plateCacheHolder = hostActivity;
                    }
                    final IntentLauncher2 intentLauncher2 = plateCacheHolder.getLauncher();
                    // These getClass calls throw NullPointerException early if the launcher,
                    // intent or helper is null.
                    intentLauncher2.getClass();
                    final AppHelper appHelper = (AppHelper)searchFeatureHub.uploader;
                    final Intent intent = hostActivity.getIntent();
                    intent.getClass();
                    // the action data is read through the typed API on Android 14 and later
                    final ArchyNotificationActionData data = (ArchyNotificationActionData)((Build.VERSION.SDK_INT >= 34) ? intent.getParcelableExtra("action_data", ArchyNotificationActionData.class) : intent.getParcelableExtra("action_data"));
                    final ErrorReporter errorReporter = (ErrorReporter)searchFeatureHub.analytics;
                    appHelper.getClass();
                    // Marks the action handled, so it runs once.
                    pendingQueue = Unit.INSTANCE;
                    // Missing action data is reported to the error reporter when one is set;
                    // either way the launcher is dismissed, so the screen closes whether or not
                    // the action ran.
                    if (data == null) {
                        if (errorReporter != null) {
                            errorReporter.onError(new IllegalArgumentException("activity intent without data"));
                        }
                        intentLauncher2.dismiss();
                    }
                    else {
                        appHelper.onNotificationAction((ActivityNavigator) intentLauncher2, data);
                        intentLauncher2.dismiss();
                    }
                    // Storing Unit only after the branch means an exception thrown above leaves
                    // the marker empty, and the next call tries again.
                    searchFeatureHub.pendingQueue = pendingQueue;
                }
                return pendingQueue;
            }
            default:
                // The other kinds' bodies are still outside the build.
                return null;
        }
    }

    @Override
    public void invalidate() {
        ((Activity)this.delegate).invalidateOptionsMenu();
    }

    @Override
    public void reset() {
        switch (this.kind) {
            // Kind 25 wraps another TaskWrapper, and resetting it just evaluates that wrapper's
            // getValue, discarding the result.
            case 25: {
                ((TaskWrapper)this.delegate).getValue();
                return;
            }
            // The default kind (setting ComponentHolder4.instance) is still outside the build.
        }
    }

    /**
     * Builds a screen name plus parameter map from an activity or fragment: the class simple name
     * becomes the name, and a known screen adds one parameter. Example: a PhotoDetailActivity
     * started without a photoId extra yields photoId mapped to "-1".
     */
    public KeyedValues buildScreenInfo(final Object o) {
        // Rejects null with NullPointerException before any type test.
        o.getClass();
        if (o instanceof PhotoDetailActivity) {
            return new KeyedValues(o.getClass().getSimpleName(), Objects.requireNonNull(Collections.singletonMap("photoId", String.valueOf(((PhotoDetailActivity)o).getIntent().getIntExtra("photoId", -1)))));
        }
        KeyedValues keyedValues = null;
        Object found = null;
        if (o instanceof ReportScreenFragment) {
            final String simpleName2 = o.getClass().getSimpleName();
            final BaseBundle arguments = ((ReportScreenFragment)o).getArguments();
            String s;
            if (arguments != null) {
                s = arguments.getString("report_url");
            }
            else {
                s = null;
            }
            // With no arguments or no report_url entry, String.valueOf turns the null into the
            // text "null" rather than leaving the key out.
            return new KeyedValues(simpleName2, Objects.requireNonNull(Collections.singletonMap("reportUrl", String.valueOf(s))));
        }
        o.getClass();
        // An object that already is a KeyedValues is passed back as it is; anything else gets its
        // class name and an empty map.
        if (o instanceof KeyedValues) {
            keyedValues = (KeyedValues)o;
            found = keyedValues;
        }
        if (found == null) {
            keyedValues = new KeyedValues(o.getClass().getSimpleName(), Collections.emptyMap());
            found = keyedValues;
        }
        return keyedValues;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        // The delegate's source must be a File; a missing or unreadable file throws
        // FileNotFoundException before any wrapping.
        final File file = (File)((AttachmentSpec)this.delegate).source;
        final FileInputStream fileInputStream = new FileInputStream(file);
        // Wraps the raw stream with Sentry's file instrumentation; the caller must close the
        // returned stream.
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(fileInputStream, file);
    }
}
