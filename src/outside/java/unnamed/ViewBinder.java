/*
 * Binds one list item to its view holder; caseIndex chooses among fifteen routines, and target and
 * argument carry that routine's data. Each routine casts target, argument and holder to the types
 * it expects, fills views from the data and stores callback objects on the holder for later
 * clicks. A binder built with a mismatched combination therefore fails with ClassCastException.
 * Visibility values follow Android's codes: 0 is visible, 4 is invisible and 8 is gone.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.form.TwoWordView;
import com.norlavia.android.multiselectgallery.ui.FitImageSizeDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.WeakHashMap;

import ru.mibevia.numbers.core.ui.HoleyView;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.numberplate.NumberPlateView;
import ru.mibevia.numbers.search.ui.old.empty.data.ExampleCar;
import ru.mibevia.numbers.vin.nativescreen.model.Report;

public final class ViewBinder implements HolderBinder {

    /**
     * Selects the branch in bind(). Values 0 to 13 each have their own routine, and any other
     * value takes the default branch.
     */
    public final int caseIndex;
    /**
     * Untyped on purpose: the real types of target and argument depend on caseIndex and are cast
     * inside bind().
     */
    public final Object target;
    public final Object argument;

    public ViewBinder(Object target, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void bind(BindableHolder holder) {
        int caseIndex = this.caseIndex;
        // Cases 11 and 12 share this as the fallback second word of the title.
        String empty = "";
        // Only case 5 uses this: it starts at 1 and drops to 0 when the photo has no plates.
        int hasPlate = 1;
        Object argument = this.argument;
        Object target = this.target;
        switch (caseIndex) {
            case 0: {
                ExampleCar car = (ExampleCar) target;
                AppController controller = (AppController) argument;
                ExampleCarHolder carHolder = (ExampleCarHolder) holder;
                carHolder.getClass();
                // Holder callbacks are assigned anew on each bind, so a reused holder does not
                // keep a previous item's action.
                carHolder.clickAction = new ControllerCallback(9, controller);
                car.getClass();
                carHolder.plateData = car.getPlateData();
                NumberPlateView plateView = carHolder.plateView;
                PlateKey plateData = car.getPlateData();
                int defaultStyle = NumberPlateView.defaultStyle;
                // This draws the plate with a second argument of 1, whereas the photo cases pass
                // the number of detected plates.
                plateView.applyPlate(plateData, 1);
                carHolder.textView.setText(car.getText());
                carHolder.imageView.setImageURI(car.getImageUrl());
                return;
            }
            case 1: {
                PlateFavoritesObserver observer = (PlateFavoritesObserver) target;
                PlateData data = (PlateData) argument;
                FavoritePlateHolder plateHolder = (FavoritePlateHolder) holder;
                plateHolder.getClass();
                plateHolder.plateAction = new PairAction(observer, 7, data);
                plateHolder.observerAction = new ObserverAction(15, observer);
                return;
            }
            case 2: {
                PlateSearchPresenter presenter = (PlateSearchPresenter) target;
                ImageDecoder decoder = (ImageDecoder) argument;
                SearchResultHolder resultHolder = (SearchResultHolder) holder;
                resultHolder.getClass();
                // Both actions share the presenter and decoder; the last constructor argument, 0
                // or 1, tells them apart.
                resultHolder.primaryAction = new SearchAction(presenter, decoder, 0);
                resultHolder.secondaryAction = new SearchAction(presenter, decoder, 1);
                return;
            }
            case 3: {
                ThemeSelectorHolder selector = (ThemeSelectorHolder) argument;
                ThemeItemHolder themeHolder = (ThemeItemHolder) holder;
                themeHolder.getClass();
                ThemeOption option = (ThemeOption) target;
                ImageView iconView = themeHolder.iconView;
                option.getClass();
                boolean selected = option.selected;
                TextView titleView = themeHolder.titleView;
                // Ordinals 0, 1 and 2 each map to a fixed title. Any other ordinal goes to
                // CoroutineMarker.throwNoWhenBranch and returns without setting the title, icon or
                // click action.
                int ordinal = option.theme.ordinal();
                String title;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineMarker.throwNoWhenBranch();
                            return;
                        }
                        title = "\u0421\u0438\u0441\u0442\u0435\u043c\u043d\u0430\u044f";
                    } else {
                        title = "\u0422\u0451\u043c\u043d\u0430\u044f";
                    }
                } else {
                    title = "\u0421\u0432\u0435\u0442\u043b\u0430\u044f";
                }
                titleView.setText(title);
                // Selection picks both the icon resource and its tint colour. SRC_IN applies the
                // colour only where the icon is opaque, so the tint replaces the icon's own
                // colour.
                iconView.setImageResource(selected ? 2131165641 : 2131165640);
                iconView.setColorFilter(themeHolder.root.getContext().getColor(selected ? 2131035305 : 2131035304), PorterDuff.Mode.SRC_IN);
                themeHolder.clickAction = new PairAction(selector, 15, target);
                return;
            }
            case 4: {
                PhotosListObserver observer = (PhotosListObserver) target;
                PlateUploadRequest request = (PlateUploadRequest) argument;
                UploadPhotoHolder uploadHolder = (UploadPhotoHolder) holder;
                uploadHolder.getClass();
                View progressView = uploadHolder.progressView;
                request.getClass();
                SimpleDraweeView photoView = uploadHolder.photoView;
                Uri requestUri = request.uri;
                PhotoItem2 photoItem = request.photoItem;
                Photo2 sourcePhoto;
                // The thumbnail Uri comes only from a photo item's source photo that has a
                // non-null thumbnailUrl. Otherwise null is passed alongside the request's own Uri.
                if (photoItem != null) {
                    sourcePhoto = photoItem.sourcePhoto;
                } else {
                    sourcePhoto = null;
                }
                if (sourcePhoto == null) {
                    sourcePhoto = null;
                }
                String thumbnailUrl;
                Uri uri;
                if (sourcePhoto != null && (thumbnailUrl = sourcePhoto.thumbnailUrl) != null) {
                    uri = Uri.parse(thumbnailUrl);
                    uri.getClass();
                } else {
                    uri = null;
                }
                Objects2.loadThumbnail(uri, photoView, requestUri, false);
                ResourceDrawables state = request.state;
                // The request state picks one of four layouts. Each layout starts with hideAll()
                // and then makes its own views visible. A state matching none of the four reaches
                // throwNoWhenBranch and returns before any of the actions below are set.
                if (state.equals(DefaultInputFilter.INSTANCE)) {
                    uploadHolder.hideAll();
                    progressView.setVisibility(0);
                } else if (state instanceof UploadFailure) {
                    uploadHolder.hideAll();
                    uploadHolder.failureView.setVisibility(0);
                    // Retry and cancel share UploadClickListener and differ only in the mode
                    // number, 1 or 2. The retry in the uploading state uses 0.
                    uploadHolder.retryButton.setOnClickListener(new UploadClickListener(uploadHolder, request, 1));
                    uploadHolder.cancelButton.setOnClickListener(new UploadClickListener(uploadHolder, request, 2));
                } else if (state.equals(UiPhotoSuccess.INSTANCE)) {
                    NumberPlateView plateView = uploadHolder.plateView;
                    uploadHolder.hideAll();
                    PhotoItem2 uploadedItem = request.photoItem;
                    if (uploadedItem == null) {
                        // A success state without a photo item reports an exception instead of
                        // binding the photo; the actions below are still set.
                        uploadHolder.errorReporter.report(new Exception("Photo uploading success, but photo == null. WTF?"));
                    } else {
                        Photo2 photo = uploadedItem.sourcePhoto;
                        ArrayList plates = photo.carplates;
                        photoView.setOnClickListener(new PhotoClickListener(uploadHolder, 0, photo));
                        // Only the first plate is shown. An incomplete plate passes null instead
                        // of a PlateKey, and the total count is passed as well, so three detected
                        // plates give applyPlate(key, 3).
                        if (plates.size() > 0) {
                            PlateData data = ((RussianLicencePlate) plates.get(0)).plateData();
                            data.getClass();
                            plateView.setVisibility(0);
                            // requireNonNull throws if any of the four plate parts is null even
                            // though isComplete() returned true.
                            plateView.applyPlate(data.isComplete()
                                    ? new PlateKey(Objects.requireNonNull(data.firstLetters()),
                                    Objects.requireNonNull(data.number()),
                                    Objects.requireNonNull(data.secondLetters()),
                                    Objects.requireNonNull(data.region())) : null, plates.size());
                        } else {
                            uploadHolder.noPlateView.setVisibility(0);
                            uploadHolder.enterPlateButton.setOnClickListener(new ViewClickAction(11, uploadHolder));
                        }
                    }
                } else {
                    if (!state.equals(UiPhotoUploading.INSTANCE)) {
                        CoroutineMarker.throwNoWhenBranch();
                        return;
                    }
                    uploadHolder.hideAll();
                    // The uploading state shows both the progress view and the error view, with a
                    // retry listener of mode 0.
                    progressView.setVisibility(0);
                    uploadHolder.errorView.setVisibility(0);
                    uploadHolder.errorRetryButton.setOnClickListener(new UploadClickListener(uploadHolder, request, 0));
                }
                // Every state that reaches this point sets these five actions, so capture,
                // gallery, delete, retry and close all point at this observer and request.
                uploadHolder.captureAction = new PhotoListAction(observer, 0);
                uploadHolder.galleryAction = new PhotoListAction(observer, 1);
                uploadHolder.deleteAction = new PhotoListAction(observer, 2);
                uploadHolder.retryAction = new PairAction(observer, 26, request);
                uploadHolder.closeAction = new ObserverCallback(6, observer);
                return;
            }
            case 5: {
                Photo2 photo = (Photo2) target;
                PhotosListObserver observer = (PhotosListObserver) argument;
                PlateCardBinder cardBinder = (PlateCardBinder) holder;
                cardBinder.getClass();
                NumberPlateView plateView = cardBinder.plateView;
                photo.getClass();
                String thumbnailUrl = photo.thumbnailUrl;
                // thumbnailUrl.getClass() throws NullPointerException on a missing URL, so a card
                // photo must have one.
                thumbnailUrl.getClass();
                Uri uri = Uri.parse(thumbnailUrl);
                uri.getClass();
                PhotoRequest request = PhotoRequestBuilder.forUri(uri).build();
                ControllerBuilder builder = DraweeSuppliers.controllerBuilderSupplier.get();
                PhotoDraweeView photoView = cardBinder.photoView;
                // Passing the view's current controller to the builder lets it reuse that
                // controller where it can, instead of building from scratch.
                builder.oldController = photoView.getController();
                builder.request = request;
                photoView.setController(builder.build());
                ArrayList plates = photo.carplates;
                if (plates.size() <= 0) {
                    hasPlate = 0;
                }
                // With plates, noPlateView is gone (8) and plateView is visible (0). With none,
                // the reverse holds and no plate is applied.
                cardBinder.noPlateView.setVisibility(hasPlate != 0 ? 8 : 0);
                plateView.setVisibility(hasPlate != 0 ? 0 : 8);
                if (hasPlate != 0) {
                    // As in case 4, only the first plate is drawn, and the count of plates is
                    // passed with it.
                    PlateData data = ((RussianLicencePlate) plates.get(0)).plateData();
                    data.getClass();
                    plateView.applyPlate(data.isComplete()
                            ? new PlateKey(Objects.requireNonNull(data.firstLetters()),
                            Objects.requireNonNull(data.number()), Objects.requireNonNull(data.secondLetters()),
                            Objects.requireNonNull(data.region())) : null, plates.size());
                }
                cardBinder.detachAction = new BoundAction(observer, 17, photo);
                cardBinder.openAction = new PairAction(observer, 25, photo);
                return;
            }
            case 6: {
                FragmentHost host = (FragmentHost) target;
                ImageDecoder decoder = (ImageDecoder) argument;
                CallbackPair pair = (CallbackPair) holder;
                pair.getClass();
                // Case 6 and the default branch fill the same CallbackPair holder. Each pairs its
                // own primary action with an ActionInvoker on the decoder, mode 0 here and mode 1
                // there.
                pair.primaryAction = new CallbackLambda(13, host);
                pair.secondaryAction = new ActionInvoker(decoder, 0);
                return;
            }
            case 7: {
                GalleryImage image = (GalleryImage) target;
                SearchFeatureHub hub = (SearchFeatureHub) argument;
                PaddingTarget paddingTarget = (PaddingTarget) holder;
                paddingTarget.getClass();
                View selectionView = paddingTarget.selectionView;
                image.getClass();
                FitImageSizeDraweeView imageView = paddingTarget.imageView;
                imageView.setPixelPerfectImageUri(image.uri);
                boolean animate = image.animate;
                boolean selected = image.selected;
                int padding;
                // Selected images are inset by 8.5 dp on all sides; unselected images have no
                // padding.
                if (selected) {
                    padding = Dimensions.dpToPx(imageView.getResources(), 8.5F);
                } else {
                    padding = 0;
                }
                if (animate) {
                    // A running animator loses its listeners and is cancelled, so it stops
                    // changing the padding before a new one starts from the current top padding.
                    ValueAnimator previous = paddingTarget.paddingAnimator;
                    if (previous != null) {
                        previous.removeAllUpdateListeners();
                        previous.cancel();
                    }
                    // Animates from the current top padding to the target over 200 ms. For
                    // example, selecting an unpadded image animates from 0 to the pixel value of
                    // 8.5 dp.
                    ValueAnimator animator = ValueAnimator.ofInt(imageView.getPaddingTop(), padding);
                    paddingTarget.paddingAnimator = animator;
                    if (animator != null) {
                        animator.addUpdateListener(new AnimatorUpdateAction(5, paddingTarget));
                        animator.setDuration(200L);
                        animator.start();
                    }
                } else {
                    if (animate) {
                        CoroutineMarker.throwNoWhenBranch();
                        return;
                    }
                    // Without animation the padding jumps straight to its target.
                    imageView.setPadding(padding, padding, padding, padding);
                }
                if (selected) {
                    selectionView.setBackgroundResource(2131165590);
                } else {
                    if (selected) {
                        CoroutineMarker.throwNoWhenBranch();
                        return;
                    }
                    selectionView.setBackgroundResource(2131165588);
                }
                // The flag is cleared after use. Binding the same image again then sets the
                // padding without animating, until something sets animate again.
                image.animate = false;
                BoundAction clickAction = new BoundAction(hub, 22, image);
                // A tap on the image, a tap on the selection marker and a long press each get
                // their own action, built from the hub and this image. The two PhotoItemAction
                // variants differ by 0 and 1.
                imageView.setOnClickListener(new ClickWrapper(clickAction, 17, paddingTarget));
                PhotoItemAction pickAction = new PhotoItemAction(hub, image, 0);
                selectionView.setOnClickListener(new ClickDelegate(27, pickAction));
                PhotoItemAction longClickAction = new PhotoItemAction(hub, image, 1);
                imageView.setOnLongClickListener(new LongClickDelegate(1, longClickAction));
                return;
            }
            case 8: {
                PanelAction action = (PanelAction) target;
                SearchFeatureHub hub = (SearchFeatureHub) argument;
                PanelButtonHolder buttonHolder = (PanelButtonHolder) holder;
                buttonHolder.getClass();
                action.getClass();
                buttonHolder.titleView.setText(action.title);
                // The button's listener wraps a PairAction of this panel action and the hub, built
                // anew on each bind.
                PairAction clickAction = new PairAction(action, 28, hub);
                buttonHolder.button.setOnClickListener(new ClickDelegate(1, clickAction));
                return;
            }
            case 9: {
                Report report = (Report) target;
                Presenter2 presenter = (Presenter2) argument;
                ReportHolder reportHolder = (ReportHolder) holder;
                reportHolder.getClass();
                report.getClass();
                reportHolder.titleView.setText(report.getTitle());
                reportHolder.vinView.setText(report.getVin());
                reportHolder.dateView.setText(report.getCreatedAt());
                // An empty photo URL falls back to a fixed drawable. getPhotoUrl() must not return
                // null, because its length() is read first.
                int length = report.getPhotoUrl().length();
                SimpleDraweeView photoView = reportHolder.photoView;
                if (length > 0) {
                    photoView.setImageURI(report.getPhotoUrl());
                } else {
                    photoView.setActualImageResource(2131165517);
                }
                // The whole row gets a click wrapper carrying the report. The menu callback is
                // bound to the presenter alone, without the report.
                reportHolder.root.setOnClickListener(new ClickWrapper(reportHolder, 22, report));
                reportHolder.menuAction = new ValueCallback(7, presenter);
                return;
            }
            case 10: {
                View anchor = (FrameLayout) target;
                ProviderHolder provider = (ProviderHolder) argument;
                HintOverlayHolder overlay = (HintOverlayHolder) holder;
                overlay.getClass();
                int[] location = new int[2];
                // getLocationInWindow fills location with the anchor's x and y in window
                // coordinates.
                anchor.getLocationInWindow(location);
                // Width and height are halved in integer arithmetic before adding. An anchor at
                // x=100 with width 81 gives centerX 140.0, not 140.5.
                float centerX = (float) location[0] + anchor.getWidth() / 2;
                float centerYInWindow = (float) location[1] + anchor.getHeight() / 2;
                ScreenMetrics metrics = overlay.screenMetrics;
                // The status bar height is subtracted from the window y to give the hole's
                // vertical centre.
                float centerY = centerYInWindow - metrics.getStatusBarHeight();
                HoleyView holeView = overlay.holeView;
                holeView.centerX = centerX;
                holeView.centerY = centerY;
                holeView.invalidate();
                // Wrap-content params (-2) with rule 11, which aligns to the parent's right edge,
                // position the tooltip.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                params.addRule(11);
                // The right margin is display width minus (centerX minus circle radius). With
                // width 1080, centerX 140 and radius 50 it is 990, which puts the tooltip's right
                // edge at x=90, the circle's left edge, when the parent spans the display. The int
                // cast truncates any fraction.
                params.rightMargin = (int) (metrics.getDisplaySize().x - (centerX - holeView.getCircleRadius()));
                params.topMargin = Dimensions.dpToPx(holeView.getResources(), 5.0F);
                overlay.tooltipView.setLayoutParams(params);
                overlay.hintView.post(new CenterRunnable(centerX, overlay));
                // The posted runnable and the touch listener both receive the centre computed
                // above, the same point the hole view draws.
                holeView.setOnTouchListener(new HoleTouchListener(overlay, centerX, centerY, 0));
                overlay.confirmAction = new PairAction(anchor, 29, provider);
                overlay.dismissAction = new CallbackLambda(25, provider);
                return;
            }
            case 11: {
                AppStartupTask task = (AppStartupTask) target;
                Item item = (Item) argument;
                PlateItemHolder itemHolder = (PlateItemHolder) holder;
                itemHolder.getClass();
                // indexOf on the pending list gives the item's position, or -1 when the item is
                // not in the list. The position is fixed at bind time.
                int position = ((LinkedList) task.pendingTasks).indexOf(item);
                itemHolder.positionAction = new PositionAction(position, 1, task, item);
                itemHolder.itemAction = new PlateItemAction(task, 0, item);
                // The supplied value is cast to Boolean and unboxed, so a null value would fail
                // here.
                boolean showBadge = (Boolean) ((ValueSupplier) task.uploadScheduler).get();
                View badgeView = itemHolder.badgeView;
                View root = itemHolder.root;
                TextView badgeText = itemHolder.badgeText;
                item.getClass();
                int unreadCount = item.unreadCount;
                TextView plateText = itemHolder.plateText;
                PlateData plate = item.plate;
                plateText.setText(PlateData.plateDataToFormattedString(plate));
                itemHolder.regionText.setText(plate.region());
                String title = item.title;
                TwoWordView titleView = itemHolder.titleView;
                // A null title clears both words. Otherwise the second word is the counter
                // formatted into a string resource, or empty when there is no counter.
                if (title == null) {
                    titleView.setWords("", "");
                } else {
                    Number counter = item.counter;
                    String string;
                    if (counter != null) {
                        Object[] formatArgs = new Object[1];
                        int intValue = counter.intValue();
                        Resources resources = root.getResources();
                        formatArgs[0] = String.valueOf(intValue);
                        string = resources.getString(2131821175, formatArgs);
                    } else {
                        string = null;
                    }
                    titleView.setWords(title, string != null ? string : empty);
                }
                // The badge appears only for a non-zero unread count with the setting on.
                // Otherwise it becomes invisible (4), which keeps its space in the layout instead
                // of collapsing it.
                if (unreadCount != 0 && showBadge) {
                    badgeView.setVisibility(0);
                    badgeText.setVisibility(0);
                    badgeText.setText(root.getResources().getString(2131821174, String.valueOf(unreadCount)));
                } else {
                    badgeView.setVisibility(4);
                    badgeText.setVisibility(4);
                }
                String imageUrl = item.imageUrl;
                SimpleDraweeView photoView = itemHolder.photoView;
                // Rows without an image URL fall back to a fixed drawable.
                if (imageUrl != null) {
                    photoView.setImageURI(imageUrl);
                } else {
                    photoView.setActualImageResource(2131165652);
                }
                return;
            }
            case 12: {
                // Binds the row the same way as case 11, but for a history item, and adds swipe
                // state and a highlight hint. The position is -1 when the item is not in the list.
                PlateList2 plateList = (PlateList2) target;
                HistoryItem historyItem = (HistoryItem) argument;
                HistoryItemHolder itemHolder = (HistoryItemHolder) holder;
                itemHolder.getClass();
                int position = plateList.items.indexOf(historyItem);
                itemHolder.positionAction = new PositionAction(position, 2, plateList, historyItem);
                itemHolder.clickAction = new HistoryAction(plateList, historyItem, 0);
                itemHolder.favoriteAction = new HistoryAction(plateList, historyItem, 1);
                itemHolder.deleteAction = new HistoryAction(plateList, historyItem, 2);
                itemHolder.hintAction = new ListCallback(0, plateList);
                boolean showBadge = (Boolean) plateList.badgeSetting.get();
                // The row is highlighted when its plate number equals the list's highlighted
                // number, read through the first entry of PlateList2.properties.
                boolean highlighted = Objects2.areEqual(historyItem.plate.number(),
                        (String) plateList.highlightedNumber.getValue(plateList, PlateList2.properties[0]));
                SwipeContainer swipeContainer = itemHolder.swipeContainer;
                View badgeView = itemHolder.badgeView;
                View root = itemHolder.root;
                TextView badgeText = itemHolder.badgeText;
                int unreadCount = historyItem.unreadCount;
                TextView plateText = itemHolder.plateText;
                PlateData plate = historyItem.plate;
                plateText.setText(PlateData.plateDataToFormattedString(plate));
                itemHolder.regionText.setText(plate.region());
                String title = historyItem.title;
                TwoWordView titleView = itemHolder.titleView;
                if (title == null) {
                    titleView.setWords("", "");
                } else {
                    Number counter = historyItem.counter;
                    String string;
                    if (counter != null) {
                        Object[] formatArgs = new Object[1];
                        int intValue = counter.intValue();
                        Resources resources = root.getResources();
                        formatArgs[0] = String.valueOf(intValue);
                        string = resources.getString(2131821175, formatArgs);
                    } else {
                        string = null;
                    }
                    titleView.setWords(title, string != null ? string : empty);
                }
                if (unreadCount != 0 && showBadge) {
                    badgeView.setVisibility(0);
                    badgeText.setVisibility(0);
                    badgeText.setText(root.getResources().getString(2131821174, String.valueOf(unreadCount)));
                } else {
                    badgeView.setVisibility(4);
                    badgeText.setVisibility(4);
                }
                String imageUrl = historyItem.imageUrl;
                SimpleDraweeView photoView = itemHolder.photoView;
                if (imageUrl != null) {
                    photoView.setImageURI(imageUrl);
                } else {
                    photoView.setActualImageResource(2131165652);
                }
                boolean revealed = historyItem.revealed;
                // The swipe state is set from the item's revealed flag on every bind, so the row
                // opens or closes to match the item rather than whatever state its holder had.
                RevealState revealState = swipeContainer.revealState;
                if (!revealed) {
                    revealState.close();
                } else {
                    revealState.open();
                }
                if (highlighted) {
                    View contentView = itemHolder.contentView;
                    WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
                    // The hint can only play once the row has been laid out
                    if (contentView.isLaidOut() && !contentView.isLayoutRequested()) {
                        swipeContainer.hintAnimator.play();
                    } else {
                        // Otherwise a layout-change listener is added to the content view instead;
                        // it is built from the holder and mode 3.
                        contentView.addOnLayoutChangeListener(new LayoutCallback(3, itemHolder));
                    }
                }
                return;
            }
            case 13: {
                ArrayList list = (ArrayList) target;
                MapSelection selection = (MapSelection) argument;
                ThemeSelectorHolder selector = (ThemeSelectorHolder) holder;
                selector.getClass();
                // The list from target is submitted through a ListBinder that also gets the
                // selector, and selection changes go to the MapSelection through a ValueCallback.
                selector.adapter.submit(new ListBinder(list, 29, selector));
                selector.selectAction = new ValueCallback(18, selection);
                return;
            }
            default: {
                AppSettingsOpener opener = (AppSettingsOpener) target;
                ImageDecoder decoder = (ImageDecoder) argument;
                CallbackPair pair = (CallbackPair) holder;
                pair.getClass();
                pair.primaryAction = new IndexedAction(opener, 1);
                pair.secondaryAction = new ActionInvoker(decoder, 1);
                return;
            }
        }
    }
}
