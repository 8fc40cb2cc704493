/*
 * One BinaryFunction that the gallery presenter uses for three callbacks, chosen by kind. Kind 0
 * stores a final selection and finishes with an Intent carrying the selected, cropped and
 * described images. Kind 1 rebuilds the gallery image list around one Uri and hands it to the
 * search hub. Any other kind handles a tap on a single image, either opening a viewer or toggling
 * its selection.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SelectionHandler implements BinaryFunction {

    public final GalleryPresenter owner;
    public final int kind;

    public SelectionHandler(GalleryPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                final ArrayList selected = (ArrayList) obj;
                final int from = (Integer) obj2;
                // Calling getClass() on an argument works as a null check: a null reference throws
                // NullPointerException here, before any state changes.
                selected.getClass();
                final GalleryPresenter viewModel = this.owner;
                viewModel.selection.setSelected(selected);
                // The Uris are read back from the selection after it is set, so the Intent carries
                // what the selection holds.
                final ArrayList uris = viewModel.selection.getSelected();
                final ArrayList cropped = viewModel.cropStore.getCroppedImages();
                cropped.getClass();
                final ArrayList descriptions = viewModel.descriptionStore.getDescriptions();
                descriptions.getClass();

                final ResultSender sender = viewModel.resultSender;
                final Intent intent = new Intent();
                intent.putExtra("result_selected_images", uris);
                intent.putExtra("result_cropped_images", cropped);
                intent.putExtra("result_image_descriptions", descriptions);
                intent.putExtra("result_from", from);
                ((ResultTarget) sender.target).finishWithResult(intent, -1);

                return Unit.INSTANCE;
            case 1:
                final Uri result = (Uri) obj;
                final boolean loading = (Boolean) obj2;
                result.getClass();
                final GalleryPresenter viewModel2 = this.owner;

                // The loading flag only decides whether the dialog appears; either way the list is
                // rebuilt afterwards.
                if (loading) {
                    final AlertNotifier messages = viewModel2.notifier;
                    final Context context = messages.context;
                    messages.showDialog(context.getString(2131820673), context.getString(2131820674));
                }

                final ArrayList result2 = new ArrayList();

                final List photoUris = viewModel2.photoSource.getUris();
                photoUris.getClass();
                // Each photo becomes a GalleryImage. The second flag marks current selection, and
                // the third marks only photos equal to the Uri passed in. The fourth flag is
                // always true.
                for (final Uri photoUri : (List<Uri>) photoUris) {
                    final boolean contains = ((ArrayList) viewModel2.selectedUris.invoke()).contains(photoUri);
                    result2.add(new GalleryImage(Objects.requireNonNull(photoUri), contains, result.equals(photoUri), true));
                }

                final SearchFeatureHub hub = viewModel2.hub;
                final PanelAction[] values = PanelAction.values();
                values.getClass();

                ((AppController) hub.dispatcher).execute(new MultiTaskHandler(hub, values, result2, 23));

                viewModel2.contentState.refresh();

                return Unit.INSTANCE;
            default:
                final GalleryImage carPhoto = (GalleryImage) obj;
                final SimpleDraweeView photoView = (SimpleDraweeView) obj2;
                carPhoto.getClass();
                final Uri photoUri2 = carPhoto.uri;
                photoView.getClass();
                final GalleryPresenter viewModel3 = this.owner;
                final boolean photoMode = viewModel3.photoMode;
                Unit outcome = Unit.INSTANCE;
                // In photo mode a tap opens the viewer at the entry found for the Uri, or shows a
                // fixed error message when no entry is found.
                if (photoMode) {
                    final ImageDecoder decoder = viewModel3.decoder;
                    final ServiceHolder3 tag = decoder.findUriSelection(photoUri2);
                    if (tag == null) {
                        ((MessageView) decoder.target).showError("Произошла ошибка");
                    } else {
                        ((PhotoViewerLauncher) decoder.source).open(photoView, (String[]) tag.primary, (Integer) tag.secondary);
                    }
                } else if (!photoMode) {
                    final UriListenerSet uriListeners = viewModel3.uriListeners;
                    // Outside photo mode the tap toggles. A Uri not yet present gives
                    // notifyUri(true, uri), and a Uri already present gives notifyUri(false, uri).
                    uriListeners.notifyUri(!uriListeners.hasUri(photoUri2), photoUri2);
                } else {
                    CoroutineMarker.throwNoWhenBranch();
                    outcome = null;
                }
                return outcome;
        }
    }

}
