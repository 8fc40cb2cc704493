/*
 * Runs a full-screen image gallery that opens from a thumbnail view. Selection, visibility,
 * fullscreen mode and transition data live in named state properties registered with the state
 * store. open stores the images and the selected index, measures the source view into transition
 * parameters and calls show, which opens the gallery through a LoadingHolder. close cancels
 * pending work, restores the system UI and starts animateOut. animateOut moves the image back
 * toward the source view's size and position, or dismisses at once when animation is turned off.
 * toggleSystemUi switches between full-screen and normal system UI and keeps the toolbar in step.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ImageGalleryPresenter implements ClickBinder {
    /**
     * Holds the ImageTransitionParams measured in open, or null when open had no source view.
     */
    public final BundleProperty animationParamsState;
    public final AnimationHost animationHost;
    public final Context context;
    /**
     * The flag that isShown reads; open returns early while it is true, and close acts only while
     * it is true.
     */
    public final BundleProperty galleryShownState;
    /**
     * When false, animateOut skips all animation and dismisses through galleryController at once;
     * it starts as true.
     */
    public final BundleProperty animationVisibleState;
    public final LifecycleCleaner pipeline;
    public final ServiceHolder3 settingsStore;
    public final GalleryEvents eventBus;
    public final Logger2 galleryState;
    /**
     * Records whether the decor view was last given the full-screen flags 3846 or the normal flags
     * 1792.
     */
    public final BundleProperty fullscreenState;
    public final BundleProperty selectedIndexState;
    public ToolbarController toolbarController;
    public GalleryDialog dialog;
    /**
     * Created when first needed by show, or by the constructor when the shown flag is already
     * true; close skips the exit animation while it is null.
     */
    public LoadingHolder galleryController;
    /**
     * Cancelled by close when set.
     */
    public CancelHandle pendingCancel;
    /**
     * Supplies the zoom views and the transition helper used by animateOut; close returns before
     * animating while it is null.
     */
    public ImageGalleryAdapter zoomPresenter;
    public final AppContext stateStore;
    public final HasController viewFactory;
    public final int variant;

    public ImageGalleryPresenter(
            Context context,
            AppContext stateStore,
            LifecycleCleaner pipeline,
            Logger2 galleryState,
            HasController viewFactory,
            ServiceHolder3 settingsStore,
            AnimationHost animationHost,
            GalleryEvents eventBus,
            int variant) {
        this.variant = variant;
        this.context = context;
        this.stateStore = stateStore;
        this.pipeline = pipeline;
        this.settingsStore = settingsStore;
        this.viewFactory = viewFactory;
        this.animationHost = animationHost;
        this.eventBus = eventBus;
        this.galleryState = galleryState;
        // Each property is registered with the state store right after it is created, under the
        // key given here; show_hide_animation starts true, and the others start false, 0 or null.
        this.selectedIndexState = new BundleProperty("selected_index", Integer.valueOf(0), null, 4);
        this.stateStore.register(this.selectedIndexState);
        this.galleryShownState = new BundleProperty("image_gallery_shown", Boolean.FALSE, 4);
        this.stateStore.register(this.galleryShownState);
        this.fullscreenState = new BundleProperty("image_gallery_is_in_fullscreen", Boolean.FALSE, 4);
        this.stateStore.register(this.fullscreenState);
        this.animationVisibleState = new BundleProperty("show_hide_animation", Boolean.TRUE, 4);
        this.stateStore.register(this.animationVisibleState);
        this.animationParamsState = new BundleProperty(6, "animation_params", null);
        this.stateStore.register(this.animationParamsState);
        // If the registered shown flag already reads true, the controller is rebuilt and the
        // gallery reopens, unless the controller's own state property already reads true.
        if (this.isShown()) {
            this.galleryController = new LoadingHolder(this.stateStore, this.pipeline, new GalleryAction(this, 0));
            if (!(Boolean) ((BundleProperty) this.galleryController.state).valueOrDefault(Boolean.FALSE)) {
                this.show();
            }
        }
    }

    public final void show() {
        this.galleryShownState.value = Boolean.TRUE;
        // Creates the controller only if it does not exist yet, because the constructor may
        // already have made it.
        if (this.galleryController == null) {
            this.galleryController = new LoadingHolder(this.stateStore, this.pipeline, new GalleryAction(this, 0));
        }
        this.galleryController.open();
    }

    /**
     * array is the image list, n the selected index, and simpleDraweeView an optional source view
     * for the opening transition.
     */
    public final void open(SimpleDraweeView simpleDraweeView, String[] array, int n) {
        List<String> images = Arrays.asList(array);
        // A call while the gallery is shown changes nothing, not even the images or the index.
        if (this.isShown()) {
            return;
        }
        // The images are copied into new lists, so later changes to the array do not reach the
        // stored value.
        final ArrayList<String> value = new ArrayList<>(images);
        ((BundleProperty) this.galleryState.imagesState).value = new ArrayList<>(value);
        this.selectedIndexState.value = n;
        Object params = null;
        if (simpleDraweeView != null) {
            int scaleTypeCode = 2;
            final int[] location = new int[2];
            simpleDraweeView.getLocationOnScreen(location);
            // Half the screen height and width mark the screen's center; b is true when the
            // visible part's vertical center lies below it, and b2 when its horizontal center lies
            // to the right of it.
            final int n2 = simpleDraweeView.getContext().getResources().getDisplayMetrics().heightPixels / 2;
            final int n3 = simpleDraweeView.getContext().getResources().getDisplayMetrics().widthPixels / 2;
            final Rect rect = new Rect();
            simpleDraweeView.getGlobalVisibleRect(rect, new Point());
            final int top = rect.top;
            final int bottom = rect.bottom;
            final boolean b = n2 < (top + bottom) / 2;
            final boolean b2 = n3 < (rect.left + rect.right) / 2;
            // n5 and n6 are the parts of the view's height and width that its visible rectangle
            // does not cover.
            final int height = bottom - top;
            final int n5 = simpleDraweeView.getHeight() - height;
            final int width = rect.right - rect.left;
            final int n6 = simpleDraweeView.getWidth() - width;
            // The hidden width goes to the first inset when the view sits right of center and to
            // the third otherwise; the hidden height goes to the fourth when the view is below
            // center and to the second otherwise. Example: a 400x300 view whose visible rect is
            // 400x200 and below center gives n5 100, n6 0 and insets (0, 0, 0, 100).
            final int n8 = b2 ? n6 : 0;
            final int n9 = b ? 0 : n5;
            final int n10 = b2 ? 0 : n6;
            final int n11 = b ? n5 : 0;
            // Parts of the view hidden off-screen on each side
            final EdgeInsets insets = new EdgeInsets(n8, n9, n10, n11);
            final ImageHierarchy hierarchy = (ImageHierarchy) simpleDraweeView.getHierarchy();
            // Only a ScaleTypeDrawable at layer 2 supplies a scale type; otherwise params stays
            // null, and the code chosen below becomes 5.
            if (hierarchy.getLayerDrawable(2) instanceof ScaleTypeDrawable) {
                params = hierarchy.getScaleTypeLayer(2).scaleType;
            }
            // The first rectangle is the view's size at the origin; the second is the same size
            // placed at the view's on-screen location.
            final Rect rect2 = new Rect(0, 0, simpleDraweeView.getWidth(), simpleDraweeView.getHeight());
            final Rect rect3 = new Rect(location[0], location[1], simpleDraweeView.getWidth() + location[0],
                    simpleDraweeView.getHeight() + location[1]);
            // Turns the scale type into a code: FIT_XY 1, FIT_X keeps the starting 2, FIT_Y 3,
            // FIT_START 4, FIT_CENTER 5, FIT_END 6, CENTER 7, CENTER_INSIDE 8, CENTER_CROP 9; null
            // or any other type ends up as 5.
            if (params == ImageScaleType.FIT_XY) {
                scaleTypeCode = 1;
            } else if (params != ImageScaleType.FIT_X) {
                if (params == ImageScaleType.FIT_Y) {
                    scaleTypeCode = 3;
                } else if (params == ImageScaleType.FIT_START) {
                    scaleTypeCode = 4;
                } else {
                    scaleTypeCode = 5;
                    if (params != ImageScaleType.FIT_CENTER) {
                        if (params == ImageScaleType.FIT_END) {
                            scaleTypeCode = 6;
                        } else if (params == ImageScaleType.CENTER) {
                            scaleTypeCode = 7;
                        } else if (params == ImageScaleType.CENTER_INSIDE) {
                            scaleTypeCode = 8;
                        } else if (params == ImageScaleType.CENTER_CROP) {
                            scaleTypeCode = 9;
                        }
                    }
                }
            }
            params = new ImageTransitionParams(rect2, rect3, insets, scaleTypeCode);
        }
        // Without a source view, params is still null here and is stored as null.
        this.animationParamsState.value = params;
        this.show();
        // After show, an existing zoom presenter has its animation state set to false.
        final ImageGalleryAdapter zoomPresenter = this.zoomPresenter;
        if (zoomPresenter != null) {
            zoomPresenter.animState.value = Boolean.FALSE;
        }
    }

    public final void close() {
        final BundleProperty galleryShownState = this.galleryShownState;
        // Closing a gallery that is already closed does nothing.
        if (!(Boolean) galleryShownState.valueOrDefault(galleryShownState.defaultValue)) {
            return;
        }
        // The flag is cleared first, so the gallery counts as closed even when close returns early
        // below.
        galleryShownState.value = Boolean.FALSE;
        final CancelHandle pendingCancel = this.pendingCancel;
        // Pending work and every handle the toolbar controller has collected are cancelled before
        // any exit animation.
        if (pendingCancel != null) {
            pendingCancel.cancel();
        }
        final ToolbarController toolbarController = this.toolbarController;
        if (toolbarController != null) {
            for (CancelHandle handle : (HashSet<CancelHandle>) toolbarController.visited) {
                handle.cancel();
            }
        }
        // Without a zoom presenter or a controller, close stops after clearing the flag and
        // cancelling work, with no animation and no dismissal.
        if (this.zoomPresenter == null) {
            return;
        }
        if (this.galleryController == null) {
            return;
        }
        final GalleryDialog currentDialog = this.dialog;
        View view = null;
        // In full-screen state the system UI flags are switched: if the 0x800 bit is set, the
        // normal flags 1792 are applied and fullscreenState is cleared; otherwise the full-screen
        // flags 3846, which include 0x800, are applied and fullscreenState is set.
        if (currentDialog != null) {
            final BundleProperty fullscreenState = this.fullscreenState;
            if ((Boolean) fullscreenState.valueOrDefault(fullscreenState.defaultValue)) {
                final Dialog shownDialog = this.dialog;
                if (shownDialog.getWindow() != null) {
                    view = shownDialog.getWindow().getDecorView();
                    if ((view.getSystemUiVisibility() & 0x800) == 2048) {
                        view.setSystemUiVisibility(1792);
                        fullscreenState.value = Boolean.FALSE;
                    } else {
                        view.setSystemUiVisibility(3846);
                        fullscreenState.value = Boolean.TRUE;
                    }
                }
            }
        }
        // An offset of 0 becomes the starting value of the vertical animator in animateOut.
        final float n = 0.0f;
        // When the decor view was used, the exit animation is posted to it and runs on a later
        // pass of its message queue; otherwise it starts at once.
        if (view != null) {
            view.post(new DeferredAction(this, n));
        } else {
            this.animateOut(n);
        }
    }

    public final boolean isShown() {
        final BundleProperty galleryShownState = this.galleryShownState;
        return (Boolean) galleryShownState.valueOrDefault(galleryShownState.defaultValue);
    }

    public final void animateOut(float n) {
        // With show_hide_animation false, no animation runs, and the controller dismisses at the
        // end of this method.
        if ((Boolean) this.animationVisibleState.valueOrDefault(Boolean.TRUE)) {
            final ImageGalleryAdapter zoomPresenter = this.zoomPresenter;
            // GalleryAction with code 1 is the completion step: it is stored on the helper for the
            // animated path, or performed directly when the animation cannot run.
            final GalleryAction w = new GalleryAction(this, 1);
            final ZoomableImageView[] zoomViews = zoomPresenter.zoomViews;
            final MultiRoleHolder transitionHelper = zoomPresenter.transitionHelper;
            // Animation needs a transition helper and a non-null zoom view at initialPosition; if
            // either is missing, the completion step runs at once and the zoom reset is skipped.
            if (transitionHelper != null && zoomViews.length != 0 && zoomViews[zoomPresenter.initialPosition] != null) {
                transitionHelper.quaternary = w;
                final ImageTransitionParams params = (ImageTransitionParams) transitionHelper.tertiary;
                // Without stored transition parameters or a container view, the completion step
                // runs at once, but the zoom reset below still happens.
                if (params != null && (ViewGroup) transitionHelper.primary != null) {
                    // The target scale combines the stored scale code, the source view's size rect
                    // and the container's current bounds.
                    final TransitionScaleType scaleType = new TransitionScaleType(params.getScaleType(),
                            ((ImageTransitionParams) transitionHelper.tertiary).sizeRect,
                            new Rect(0, 0, ((ViewGroup) transitionHelper.primary).getWidth(),
                                    ((ViewGroup) transitionHelper.primary).getHeight()));
                    // Three animators run together for 220 ms: one goes from 1 to 0 and is given
                    // the target scale, one moves from -n to the source view's screen top, and one
                    // goes from 0 to 1; their listeners pass the values to the helper.
                    final AnimatorSet animatorSet = new AnimatorSet();
                    final ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                    final ValueAnimator ofFloat2 = ValueAnimator.ofFloat(-n,
                            ((ImageTransitionParams) transitionHelper.tertiary).screenRect.top);
                    final ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
                    animatorSet.setDuration(220L);
                    ofFloat.addUpdateListener(new IndexedUpdateListener(transitionHelper, 2, scaleType));
                    ofFloat2.addUpdateListener(new TransitionUpdateListener(transitionHelper, 0));
                    ofFloat3.addUpdateListener(new TransitionUpdateListener(transitionHelper, 1));
                    final ViewGroup viewGroup = (ViewGroup) transitionHelper.primary;
                    // A 220 ms bounds transition begins on the container; its two callbacks are
                    // given the animator set and the helper.
                    final TransitionBundle transition = new TransitionBundle();
                    transition.addTransition(new ChangeBoundsTransition());
                    transition.setDuration(220L);
                    transition.addListener(new TransitionCallback(1, new ClickListener(22, animatorSet)));
                    transition.addListener(new TransitionCallback(0, new ClickListener(23, transitionHelper)));
                    TransitionHelper.beginTransition(viewGroup, transition);
                    // The zoom view takes the source view's width and height only after the
                    // transition has begun, so the resize happens inside it.
                    final ViewGroup.LayoutParams layoutParams = ((ZoomableImageView) transitionHelper.secondary).getLayoutParams();
                    final Rect sizeRect = ((ImageTransitionParams) transitionHelper.tertiary).sizeRect;
                    layoutParams.height = sizeRect.bottom;
                    layoutParams.width = sizeRect.right;
                    ((ZoomableImageView) transitionHelper.secondary).setLayoutParams(layoutParams);
                    final ScaleTypeDrawable f = ((ImageHierarchy) ((ZoomableImageView) transitionHelper.secondary).getHierarchy()).getScaleTypeLayer(2);
                    // The scale type of layer 2 is replaced only when it differs; its cached state
                    // is then cleared and its bounds recomputed before it redraws.
                    if (!BaseAction.areEqual(f.scaleType, scaleType)) {
                        f.scaleType = scaleType;
                        f.scaleTypeState = null;
                        f.updateBounds();
                        f.invalidateSelf();
                    }
                } else {
                    w.perform();
                }
                // Zoom goes back to 1.0 around the current focus over the same 220 ms; with no
                // focus, no reset happens.
                final ZoomController zoomController = (ZoomController) zoomViews[zoomPresenter.initialPosition].getZoomableController();
                final ZoomFocus focus = zoomController.focus;
                if (focus == null) {
                    return;
                }
                zoomController.zoomTo(1.0f, focus.getFocusX(), zoomController.focus.getFocusY(), 220L);
                return;
            }
            w.perform();
            return;
        }
        this.galleryController.dismiss();
    }

    /**
     * Switches between normal and full-screen system UI according to the decor view's 0x800 bit;
     * the toolbar is shown or hidden to match, and each listener is told the new full-screen
     * state.
     */
    public void toggleSystemUi(final LifecycleDialog lifecycleDialog) {
        // Without a window the call does nothing.
        if (lifecycleDialog.getWindow() != null) {
            final View decorView = lifecycleDialog.getWindow().getDecorView();
            final boolean b2 = (decorView.getSystemUiVisibility() & 0x800) == 2048;
            final ToolbarController toolbarController = this.toolbarController;
            final BundleProperty fullscreenState = this.fullscreenState;
            if (b2) {
                // A toolbar controller that exists but is not initialized stops the switch
                // entirely; a null controller lets the flags change with no toolbar update.
                if (toolbarController != null) {
                    if (!toolbarController.initialized) {
                        return;
                    }
                    if (toolbarController.initialized) {
                        ((AnimatedToolbar) toolbarController.toolbar).animateVisibility(true);
                        for (FullscreenListener listener : (HashSet<FullscreenListener>) toolbarController.listeners) {
                            listener.onFullscreenChanged(false);
                        }
                    }
                }
                // 1792 lacks the 0x800 bit, so the next call takes the other branch.
                decorView.setSystemUiVisibility(1792);
                fullscreenState.value = Boolean.FALSE;
                return;
            }
            if (toolbarController != null) {
                if (!toolbarController.initialized) {
                    return;
                }
                if (toolbarController.initialized) {
                    ((AnimatedToolbar) toolbarController.toolbar).animateVisibility(false);
                    for (FullscreenListener listener : (HashSet<FullscreenListener>) toolbarController.listeners) {
                        listener.onFullscreenChanged(true);
                    }
                }
            }
            // 3846 includes the 0x800 bit, so the next call leaves full screen.
            decorView.setSystemUiVisibility(3846);
            fullscreenState.value = Boolean.TRUE;
        }
    }
}
