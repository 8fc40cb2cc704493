/*
 * Deferred action run by invoke, with index choosing between two follow-ups for a presenter and a
 * decoder's handlers. Both paths stamp the current time into the owner's timestamp store, then
 * read one handler from the decoder. If that handler is set, they show a message, stamp the second
 * presenter, and mark the matching adapter row with state 3. Index 0 uses the primary handler. Any
 * other index uses the secondary handler and also shows a snackbar.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;

public final class DeferredAction2 implements Function0 {
    public final int index;
    public final PlateSearchPresenter owner;
    public final ImageDecoder argument;

    public DeferredAction2(PlateSearchPresenter blameListPresenter, ImageDecoder argument, int i) {
        this.index = i;
        this.owner = blameListPresenter;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitResult result = UnitResult.INSTANCE;
        ImageDecoder argument = this.argument;
        PlateSearchPresenter owner = this.owner;
        // Only 0 is treated specially; every other index takes the default path.
        switch (i) {
            case 0: {
                ((TimestampStore) owner.timestamps).set(System.currentTimeMillis());
                // The primary handler packs the message handler, a second presenter and the row
                // holder into one triple. When it is null, only the owner's timestamp is updated.
                ObjectTriple triple = (ObjectTriple) argument.primaryHandler;
                if (triple != null) {
                    MultiTaskHandler messages = (MultiTaskHandler) triple.first;
                    PlateSearchPresenter blameListPresenter = (PlateSearchPresenter) triple.second;
                    ViewHolderHolder viewHolderHolder = (ViewHolderHolder) triple.third;
                    messages.showMessage(2131821258);
                    ((TimestampStore) blameListPresenter.timestamps).set(System.currentTimeMillis());
                    SearchAdapter adapter = viewHolderHolder.adapter;
                    // The item is located by lookup, not by a stored position, so a row removed
                    // meanwhile yields -1 and the update is skipped.
                    int iIndexOf = adapter.indexOf(viewHolderHolder.item);
                    if (iIndexOf != -1) {
                        // The state is updated before observers are notified, so observers that
                        // read the state see the new value.
                        adapter.states.update(iIndexOf, 3);
                        ((ObserverHost) adapter.observerHost).observable.notifyChanged(iIndexOf, 3);
                    }
                }
                return result;
            }
            default: {
                ((TimestampStore) owner.timestamps).set(System.currentTimeMillis());
                // The secondary handler carries four parts: a message handler, a screen/snackbar
                // pair, a presenter and a row holder.
                ProcessingTask task = (ProcessingTask) argument.secondaryHandler;
                if (task != null) {
                    MultiTaskHandler messages = (MultiTaskHandler) task.config;
                    KindHolder kindHolder = (KindHolder) task.handler;
                    PlateSearchPresenter blameListPresenter2 = (PlateSearchPresenter) task.input;
                    ViewHolderHolder viewHolderHolder2 = (ViewHolderHolder) task.callback;
                    messages.showMessage(2131821260);
                    SnackbarSpec spec = (SnackbarSpec) kindHolder.second;
                    ScreenHost screen = (ScreenHostImpl) kindHolder.first;
                    // The action label comes from the screen's context. It is checked for null
                    // before the snackbar is built, as is the message text from the supplier
                    // below.
                    String string = screen.context().getString(2131821288);
                    string.getClass();
                    ConfigBundle configBundle = (ConfigBundle) spec.first;
                    Context contextL = screen.context();
                    String str = (String) ((TextSupplier) spec.second).invoke();
                    contextL.getClass();
                    str.getClass();
                    // The snackbar is anchored on the bundle's anchor view and given the text from
                    // the supplier plus the action label.
                    screen.show(Clock.createSnackbar(configBundle.anchor, contextL, str, string, true, 32));
                    ((TimestampStore) blameListPresenter2.timestamps).set(System.currentTimeMillis());
                    SearchAdapter adapter2 = viewHolderHolder2.adapter;
                    int iIndexOf2 = adapter2.indexOf(viewHolderHolder2.item);
                    if (iIndexOf2 != -1) {
                        adapter2.states.update(iIndexOf2, 3);
                        ((ObserverHost) adapter2.observerHost).observable.notifyChanged(iIndexOf2, 3);
                    }
                }
                // Both branches return the shared unit instance whatever happened.
                return result;
            }
        }
    }
}
