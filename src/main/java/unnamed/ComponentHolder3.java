package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.HashSet;

/**
 * The GmsService role: holds what the push service uses. Kind 9: the plate edit screen's "remove
 * the photo?" dialog: first the screen's dialog cleaner, second the saved "shown" flag, third the
 * dialog's factory, fourth the dialog showing, fifth the confirm action, sixth the cancel action.
 * (The other roles are still outside the build.)
 */
public class ComponentHolder3 {
    public final Object first;
    public final Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public final String actualSubscription;

    public ComponentHolder3(GmsService service, ListenerRegistry listenerRegistry, TaskWrapper taskWrapper, String senderId, MessageHandler messageHandler, ErrorReporter errorReporter) {
        super();
        this.first = service;
        this.second = listenerRegistry;
        this.third = taskWrapper;
        this.actualSubscription = senderId;
        this.fifth = messageHandler;
        this.sixth = errorReporter;
        // Registers this holder on the service as the last step, after every field is set.
        service.pushComponents = this;
    }

    public ComponentHolder3(Context ctx, PropertyListener injector, LifecycleCleaner cleaner){
        super();
        this.actualSubscription = null;
        this.first = cleaner;
        // The flag defaults to false and is registered with the injector.
        BooleanPreference ber = new BooleanPreference("dialog_was_shown", Boolean.FALSE, injector, 4);
        this.second = ber;
        this.third = new RemovePhotoQuestion(ctx, 14, this);
    }

    /**
     * Needs kind 9. Any earlier dialog is dismissed before it is replaced, so at most one is held.
     * The new one is also added to the cleaner's set, and the shown flag is set before show().
     */
    public void showDialog() {
        Dialog dialog = (Dialog)this.fourth;
        if (dialog != null) {
            dialog.dismiss();
        }

        Dialog created = (Dialog) (this.fourth = ((RemovePhotoQuestion)this.third).createDialog());
        ((HashSet)((LifecycleCleaner)this.first).target).add(created);
        ((BooleanPreference)this.second).value = Boolean.TRUE;
        Dialog shown = (Dialog) this.fourth;
        shown.show();
    }

    /**
     * Always resets the flag. With no dialog held, that is all it does.
     */
    public void dismissDialog() {
        ((BooleanPreference)this.second).value = Boolean.FALSE;
        Dialog dialog = (Dialog)this.fourth;
        if (dialog != null) {
            ((HashSet)((LifecycleCleaner)this.first).target).remove(dialog);
            dialog.dismiss();
            this.fourth = null;
        }

    }
}
