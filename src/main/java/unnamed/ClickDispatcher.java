/*
 * Routes a view click to one handler chosen by the integer kind given at construction, with first
 * and second as that handler's two captured operands. Each case casts both operands to the types
 * its handler expects, so a kind paired with objects of other types throws ClassCastException on
 * click. Handlers pass a value to a nullable callback, cancel an upload and dispatch ScreenEvent
 * objects, open the feedback or photo detail screen, hand back a cropped-image result, or start an
 * animator and set a flag. A kind with no case of its own matches nothing and the click has no
 * effect.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ru.mibevia.numbers.detail.PhotoDetailActivity;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.numberplate.NumberPlateView;

// Lambda implementation for click listeners, the kind selects the handler
public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects which handler runs.
     */
    public final int kind;
    /**
     * Operands captured for the handler; what they must be depends on kind, e.g. kind 12 needs a
     * PlateClickListener first and a NumberPlateView second.
     */
    public final Object first;
    public final Object second;

    /**
     * The kind sits between the two operands in the argument list, so swapped arguments still
     * compile and fail only when the view is clicked.
     */
    public ClickDispatcher(final Object first, final int kind, final Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View v)
    {
        // Local variables for frequently accessed fields
        final Object f = this.first;
        final Object s = this.second;

        // Kinds handled here are 1, 2, 11, 12, 16, 18, 19, 26 and 27; every other value falls out
        // of the switch without doing anything.
        switch (this.kind)
        {
            case 1:
            {
                ImageDecoder decoder = (ImageDecoder) f;
                ColorVariant selectedVariant = (ColorVariant) s;
                LambdaDispatcher holder6 = (LambdaDispatcher) decoder.delegate;
                // The delegate is optional; when it is null the click is a no-op.
                if (holder6 != null) {
                    holder6.invoke(selectedVariant);
                }
            }
                break;

            case 27:
            {
                PollBannerView holder60 = (PollBannerView) f;
                Pair2 holder5 = (Pair2) s;
                LambdaDispatcher2 callback21 = (LambdaDispatcher2) holder60.onNpsAction;
                if (callback21 != null) {
                    // Only the first element of the pair reaches the callback.
                    callback21.invoke(holder5.first);
                }
            }
                break;

            case 12:
            {
                PlateClickListener presenter = (PlateClickListener) f;
                NumberPlateView numberPlateView = (NumberPlateView) s;
                // plateData is read from the view when clicked, not when the listener was built,
                // so later changes to the plate are seen.
                presenter.onPlateClick(numberPlateView.plateData);
            }
                break;

            case 18:
            {
                PhotoUploadObserver holder5 = (PhotoUploadObserver) f;
                Photo2 item0 = (Photo2) s;
                // The queued upload for this photo is cancelled before any event is dispatched.
                holder5.uploadQueue.cancel(item0);
                AnalyticsDispatcher source0 = holder5.navigator;
                source0.dispatch(
                        new ScreenEvent(
                                2131820758,
                                2131820875,
                                null,
                                new HashMap(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                AnimationSpeed.NORMAL));
                // The third event differs only in its third argument, chosen by whether the
                // observer is in MULTIUPLOAD mode.
                if (holder5.uploadMode == ScreenType.MULTIUPLOAD) {
                    source0.dispatch(
                            new ScreenEvent(
                                    2131820834,
                                    2131820771,
                                    2131820794,
                                    new HashMap(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    AnimationSpeed.NORMAL));
                } else {
                    source0.dispatch(
                            new ScreenEvent(
                                    2131820834,
                                    2131820771,
                                    2131820797,
                                    new HashMap(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    AnimationSpeed.NORMAL));
                }
            }
                break;

            case 19:
            {
                PhotoUploadObserver holderManager = (PhotoUploadObserver) f;
                BundleProperty target0 = ((PreferenceBinder) s).property;
                // A stored non-null tag wins: feedback opens with it and the session lookup below
                // is skipped.
                String parcel1 = (String) target0.valueOrDefault(target0.defaultValue);
                ActivityNavigator vertical;
                Context context2;
                Intent intent2;
                if (parcel1 != null) {
                    ResultLauncher uploadQueue = holderManager.uploadQueue;
                    vertical = (ActivityNavigator) uploadQueue.launcher;
                    context2 = vertical.getContext();
                    intent2 = new Intent(context2, FeedbackActivity.class);
                    intent2.putExtra("search_url_tag", parcel1);
                    vertical.startActivity(intent2);
                    break;
                }
                // Reached only when the stored tag is null; the pending request is looked up by
                // the session holder.
                PlateUploadRequest item1 = holderManager.photoStore.find(holderManager.sessionHolder);
                Photo2 videoSource1;

                // Without a stored tag, the photo's report causes open only if the pending request
                // has a photo item. Otherwise feedback opens with a null tag.
                if (item1 != null) {
                    PhotoItem2 item2 = item1.photoItem;
                    if (item2 != null) {
                        videoSource1 = item2.sourcePhoto;
                        ResultLauncher uploadQueue0 = holderManager.uploadQueue;
                        vertical = (ActivityNavigator) uploadQueue0.launcher;
                        context2 = vertical.getContext();
                        // The photo the report causes screen reads under photo_extra.
                        FeedbackRequest holder3 = new FeedbackRequest(videoSource1.id, videoSource1.imageUrl);
                        // createDetailIntent builds the intent from the launcher's context and the
                        // request holding the photo's id and image URL.
                        Intent intent1 = Consumer.createDetailIntent(context2, holder3);
                        vertical.startActivity(intent1);
                        break;
                    }
                }

                ResultLauncher uploadQueue0 = holderManager.uploadQueue;
                vertical = (ActivityNavigator) uploadQueue0.launcher;
                context2 = vertical.getContext();
                intent2 = new Intent(context2, FeedbackActivity.class);
                // The cast picks the String overload of putExtra, so the extra is present but
                // holds null.
                intent2.putExtra("search_url_tag", (String) null);
                vertical.startActivity(intent2);
            }
                break;

            case 16:
            {
                PhotoDetailActivity activity = (PhotoDetailActivity) f;
                LifecycleResumeObserver viewModel = (LifecycleResumeObserver) s;
                Photo2 videoConverter = (Photo2) viewModel.state;

                // With no photo in the view model's state yet, the click does nothing.
                if (videoConverter != null) {
                    Context context1 = activity;
                    // The photo the report causes screen reads under photo_extra.
                    FeedbackRequest holder3 = new FeedbackRequest(videoConverter.id, videoConverter.imageUrl);
                    Intent intent1 = Consumer.createDetailIntent(context1, holder3);
                    activity.startActivity(intent1);
                }
            }
                break;

            case 2:
            {
                Uri uri = (Uri) f;
                IntentLauncher2 caller2 = (IntentLauncher2) s;
                Bundle bundle0 = new Bundle();
                // The same uri fills both arguments of CropResult, and the result is wrapped in a
                // Bundle before being put on an empty Intent.
                bundle0.putParcelable("result_cropped_image", new CropResult(uri, uri));
                Intent intent = new Intent();
                intent.putExtras(bundle0);
                caller2.launchForResult(intent, 2);
            }
                break;

            case 11:
            {
                MultiRoleHolder holder1 = (MultiRoleHolder) f;
                // Starts the animator held as primary, then sets the target property's value field
                // to TRUE directly.
                ServiceAdapter vpn = (ServiceAdapter) s;
                ((ValueAnimator) holder1.primary).start();
                ((BundleProperty) vpn.target).value = Boolean.TRUE;
            }
                break;

            case 26:
            {
                ItemViewHolder5 data4 = (ItemViewHolder5) f;
                List assets = (List) s;
                DispatchLambda callback = data4.item;
                if (callback != null) {
                    // Passes the index of the last asset, e.g. 3 for a list of four; an empty list
                    // yields -1, which is still passed on.
                    int size = assets.size() - 1;
                    callback.invoke(size);
                }
            }
                break;
        }
    }
}
