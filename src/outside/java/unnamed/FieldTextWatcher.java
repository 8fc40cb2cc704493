/*
 * Text watcher whose mode selects the owner's role. In mode 0 the owner is a poll banner view and
 * each text change becomes the title of the photo chosen by the current strategy; in any other
 * mode the owner is a watcher holder and only afterTextChanged is forwarded to its watcher, when
 * one is set. beforeTextChanged does nothing in either mode.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

public final class FieldTextWatcher implements TextWatcher {

    public final int mode;
    public final ClickBinder owner;

    public FieldTextWatcher(ClickBinder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void handleBeforeText(int start, int count, int after, CharSequence text) {
    }

    private final void handleTextChangedAt(int start, int before, int count, CharSequence text) {
    }

    private final void handleTextChanged(int start, int before, int count, CharSequence text) {
    }

    private final void handleAfterText(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                return;
            default:
                // The owner must be a WatcherHolder here and a PollBannerView in mode 0; any other
                // owner type fails the cast with ClassCastException.
                Companion watcher = ((WatcherHolder) this.owner).watcher;
                if (watcher != null) {
                    watcher.afterTextChanged(editable);
                }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case 0:
                PickerState state = (PickerState) ((PollBannerView) this.owner).photoState;
                if (state != null) {
                    String photoTitle = charSequence.toString();
                    PickerModel model = state.model;

                    String title = photoTitle.trim();
                    Strategies strategies = model.strategies;
                    StateProperty prefs = model.prefs;

                    // The photo is identified by the URI of the strategy looked up with the
                    // Integer stored in prefs; for example typing "  Beach " saves a PickedPhoto
                    // with that URI titled "Beach".
                    Uri uri = strategies.getStrategy((Integer) prefs.read(prefs.key)).uri;
                    String trimmedTitle = title.trim();
                    boolean empty = trimmedTitle.isEmpty();
                    PhotoStore store = model.store;
                    // A blank title, such as only spaces, instead removes the first stored photo
                    // with this URI and writes the list back to the property; if none matches,
                    // nothing changes.
                    if (empty) {
                        StateProperty primitiveProperty = (StateProperty) store.target;
                        ArrayList photos = (ArrayList) primitiveProperty.read(primitiveProperty.key);
                        for (int photo = 0; photo < photos.size(); photo++) {
                            if (((PickedPhoto) photos.get(photo)).uri.equals(uri)) {
                                photos.remove(photo);
                                primitiveProperty.value = photos;
                                return;
                            }
                        }
                        return;
                    }
                    store.saveItem(new PickedPhoto(uri, trimmedTitle));
                }
                return;
            default:
                return;
        }
    }
}
