/*
 * Runs one of several small callbacks chosen by `kind`, and each method casts `delegate` to the
 * type that behaviour expects, so an instance built for another kind throws ClassCastException.
 * getValue either forwards to a getter on the delegate or lazily builds and caches a
 * MultiModeDelegate on a shared MultiTaskHandler. onCancel acts only for kind 0, and reset
 * publishes the delegate as the ComponentHolder4 instance for every kind.
 */
package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Objects;

import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;

public final class TaskWrapper implements Provider2, IntentReceiver, Resettable {
    public final int kind;
    public final Object delegate;

    public TaskWrapper(final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Pairs the ConfigHolder delegate with the given launcher in a new ServiceHolder3. The
     * getClass calls throw NullPointerException on a null launcher before anything is built.
     */
    public ServiceHolder3 newRequest(final IntentLauncher2 intentLauncher2) {
        final ConfigHolder configHolder = (ConfigHolder)this.delegate;
        intentLauncher2.getClass();
        final Object companion = ServiceHolder3.Companion;
        intentLauncher2.getClass();
        final ServiceHolder3 obj = new ServiceHolder3();
        obj.primary = configHolder;
        obj.secondary = intentLauncher2;
        return obj;
    }

    @Override
    public void onCancel(final Intent intent) {
        // Only kind 0 reacts, and any other kind returns with no effect. The permission state is
        // reset before the optional listener hears CANCELLED.
        switch (this.kind) {
            case 0: {
                final PhotoPickerLauncher photoPickerLauncher = ((PhotoPickerCallback)this.delegate).launcher;
                photoPickerLauncher.permissions.reset();
                final ResultListener3 listener = photoPickerLauncher.listener;
                if (listener != null) {
                    listener.onResult(ResultState.CANCELLED);
                }
                return;
            }
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            // Any kind other than 21, 19, 18, 3 and 1 lands here. The delegate is built once and
            // kept in cachedDelegate, so later calls return the same object.
            default: {
                final MultiTaskHandler multiTaskHandler = (MultiTaskHandler)this.delegate;
                final PollHost pollHost = (PollHost)multiTaskHandler.firstStar;
                MultiModeDelegate modeDelegate = (MultiModeDelegate)multiTaskHandler.cachedDelegate;
                if (modeDelegate == null) {
                    // The container comes from thirdStar, or else from the PollHost, whose
                    // container is then stored in thirdStar.
                    Container container2 = (Container)multiTaskHandler.thirdStar;
                    if (container2 == null) {
                        container2 = pollHost.container;
                        multiTaskHandler.thirdStar = container2;
                    }
                    container2.getClass();
                    Container container3 = (Container)multiTaskHandler.thirdStar;
                    if (container3 == null) {
                        container3 = pollHost.container;
                        multiTaskHandler.thirdStar = container3;
                    }
                    final ParamsFactory paramsFactory = (ParamsFactory)multiTaskHandler.totalMoney;
                    final ErrorReporter errorReporter2 = (ErrorReporter)multiTaskHandler.count;
                    container3.getClass();
                    paramsFactory.getClass();
                    // The same sender goes into both the container's new handler and the delegate.
                    // The handler replaces whatever the container held before.
                    final MessageSender sender2 = new MessageSender(6);
                    container3.handler = new TaskCallback(errorReporter2, paramsFactory, sender2, 5);
                    final AppHelper appHelper2 = (AppHelper)multiTaskHandler.initialMoney;
                    modeDelegate = new MultiModeDelegate(container2, sender2, appHelper2);
                    multiTaskHandler.cachedDelegate = modeDelegate;
                }
                return modeDelegate;
            }
            case 21: {
                return ((Screen)this.delegate).getSecondary();
            }
            case 19: {
                return ((Screen)this.delegate).getPrimary();
            }
            case 18: {
                return ((Loader)this.delegate).load();
            }
            case 3: {
                return ((ValueSource)this.delegate).get();
            }
            case 1: {
                return ((ComponentProvider2)this.delegate).owner.getComponent();
            }
        }
    }

    @Override
    public void reset() {
        // Every kind takes this path and makes the delegate the global ComponentHolder4 instance.
        switch (this.kind) {
            default: {
                ComponentHolder4.instance = (ComponentHolder4)this.delegate;
                return;
            }
        }
    }
}
