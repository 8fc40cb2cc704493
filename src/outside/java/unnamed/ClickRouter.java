/*
 * Routes a view click to one action chosen by an integer kind, casting the stored target to the
 * type that kind expects. The actions include closing a gallery, firing stored callbacks, logging
 * analytics events, sharing a search link, toggling a setting and driving animations. The only
 * constructor fixes kind at 8 with a Dialog2 target, and both fields are private and final, so
 * instances it builds always take the dismiss branch. A kind with no case of its own goes to the
 * default branch, which treats the target as a BannerView.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import ru.mibevia.numbers.data.core.PlateData;

public final class ClickRouter implements View.OnClickListener {
    private final int kind;
    private final Object target;

    /**
     * The second parameter is ignored; it only gives this constructor its signature.
     */
    public ClickRouter(Dialog2 target, ConstructorMarker unused) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Analytics analytics;
        String searchUrl;
        ErrorReporter errorReporter;
        Context context;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ImageGalleryPresenter imageGalleryPresenter = (ImageGalleryPresenter) target;
                imageGalleryPresenter.close();
                return;
            case 1:
                IndexedAction indexedAction = (IndexedAction) target;
                indexedAction.invoke();
                return;
            case 2:
                NumberPlateScreenController numberPlateScreenController = (NumberPlateScreenController) target;
                // The controller's state field holds an optional action; with no action the click
                // is ignored.
                ClickAction plateAction = (ClickAction) numberPlateScreenController.state;
                if (plateAction != null) {
                    plateAction.invoke();
                    return;
                }
                return;
            case 3:
                ActionHandler actionHandler = (ActionHandler) target;
                actionHandler.onAction();
                return;
            case 4:
                ItemViewAdapter itemViewAdapter = (ItemViewAdapter) target;
                // The adapter's listener is optional; a null one means the click does nothing.
                SwitchCallable switchCallable = (SwitchCallable) itemViewAdapter.listener;
                if (switchCallable != null) {
                    switchCallable.invoke();
                    return;
                }
                return;
            case 5:
                ScreenHolder screenHolder = (ScreenHolder) target;
                screenHolder.controller.onNavigate();
                return;
            case 6:
                PollAdapter pollAdapter = (PollAdapter) target;
                // Without a presenter the click is ignored. With one, two analytics events are
                // logged before the plate screen opens.
                StateHolder3 stateHolder3 = (StateHolder3) pollAdapter.presenter;
                if (stateHolder3 != null) {
                    analytics = (Analytics) stateHolder3.primary;
                    Integer plateCategoryRes = 2131821236;
                    Integer plateActionRes = 2131821220;
                    ParamsHolder paramsHolder = (ParamsHolder) stateHolder3.secondary;
                    StateStore plateState = paramsHolder.plateState;
                    // A plate must be stored, because its toString text is transliterated to Latin
                    // for the Carplate parameter.
                    PlateData plate = (PlateData) plateState.get(plateState.key);
                    HashMap params = new HashMap();
                    params.put("Carplate", CyrillicTranslit.toLatin(plate.toString()));
                    EventPriority priority = EventPriority.NORMAL;
                    analytics.logEvent(new StatEvent(plateCategoryRes, plateActionRes, null, params, null, null, null, null, null, null, priority));
                    PlateData data = (PlateData) plateState.get(plateState.key);
                    Analytics routeAnalytics = paramsHolder.analytics;
                    Integer routeCategoryRes = 2131821265;
                    Integer routeActionRes = 2131821251;
                    Integer routeLabelRes = 2131821242;
                    HashMap routeParams = new HashMap();
                    routeAnalytics.logEvent(new StatEvent(routeCategoryRes, routeActionRes, routeLabelRes, routeParams, null, null, null, null, null, null, priority));
                    // Navigation happens only after both events have been logged.
                    paramsHolder.plateRouter.openPlate(data);
                    return;
                }
                return;
            case 7:
                AppHelper appHelper = (AppHelper) target;
                ClickAction helperAction = (ClickAction) appHelper.action;
                if (helperAction != null) {
                    helperAction.invoke();
                    return;
                }
                return;
            case 8:
                Dialog2 dialog2 = (Dialog2) target;
                // Every instance built by the constructor takes this branch.
                dialog2.dismiss();
                return;
            case 9:
                MultiClickListener multiClickListener = (MultiClickListener) target;
                // Each registered listener receives the same clicked view. HashSet iteration order
                // is unspecified, so the listeners must not depend on call order.
                Iterator it = ((HashSet) multiClickListener.listeners).iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                return;
            case 10:
                PayloadItemView payloadItemView = (PayloadItemView) target;
                // The payload callback fires only when both the payload and the callback are set.
                ItemPayload payload = payloadItemView.payload;
                if (payload != null) {
                    LambdaDispatcher onPayloadClick = payloadItemView.onPayloadClick;
                    if (onPayloadClick != null) {
                        onPayloadClick.invoke(payload);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ShareSearchAction shareSearchAction = (ShareSearchAction) target;
                analytics = (Analytics) shareSearchAction.analytics;
                searchUrl = (String) shareSearchAction.searchUrl;
                errorReporter = (ErrorReporter) shareSearchAction.errorReporter;
                context = (Context) shareSearchAction.context;
                Integer shareCategoryRes = 2131821222;
                Integer shareActionRes = 2131821224;
                EventPriority sharePriority = EventPriority.NORMAL;
                HashMap shareParams = new HashMap();
                // Both events are logged before the URL check, so they are recorded even when the
                // share cannot go ahead.
                analytics.logEvent(new StatEvent(shareCategoryRes, shareActionRes, null, shareParams, null, null, null, null, null, null, sharePriority));
                Integer followUpCategoryRes = 2131821261;
                Integer followUpActionRes = 2131821237;
                HashMap followUpParams = new HashMap();
                analytics.logEvent(new StatEvent(followUpCategoryRes, followUpActionRes, null, followUpParams, null, null, null, null, null, null, sharePriority));
                if (searchUrl != null) {
                    // Builds a plain-text send intent carrying the calling package under both the
                    // androidx and the older support-library extra keys.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                    intent.addFlags(524288);
                    Context current = context;
                    Activity activity;
                    // Walk the wrapper chain to find the hosting activity, if any
                    while (true) {
                        // For example, a theme wrapper around an activity unwraps once to reach
                        // the activity. A chain that ends in a context that is not a
                        // ContextWrapper yields null.
                        if (current instanceof ContextWrapper) {
                            if (current instanceof Activity) {
                                activity = (Activity) current;
                                break;
                            } else {
                                current = ((ContextWrapper) current).getBaseContext();
                            }
                        } else {
                            activity = null;
                            break;
                        }
                    }
                    // The calling-activity extras are added only when an activity was found.
                    if (activity != null) {
                        ComponentName componentName = activity.getComponentName();
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                    }
                    intent.setType("text/plain");
                    // The search URL is the only payload. Any stream extra and clip data are
                    // removed so the receiver sees only the text.
                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) searchUrl);
                    intent.setAction("android.intent.action.SEND");
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & (-2));
                    // The chooser is started from the original context, not from the unwrapped
                    // activity.
                    context.startActivity(Intent.createChooser(intent, "Поделиться ссылкой на поиск"));
                    return;
                }
                // Reached only when the search URL is null; the error goes to the reporter instead
                // of opening a share sheet.
                errorReporter.report(new Exception("SearchUrl for sharing is null (поиск по госномеру)"));
                return;
            case 13:
                ReloadController reloadController = (ReloadController) target;
                reloadController.reload();
                return;
            case 14:
                ToggleButtonView toggleButton = (ToggleButtonView) target;
                // The toggle callback holds a model, an analytics sink and the view to update;
                // with no callback set the click is ignored.
                ObjectTriple toggleArgs = (ObjectTriple) toggleButton.onToggle;
                if (toggleArgs != null) {
                    boolean checked = toggleButton.checked;
                    boolean newChecked = !checked;
                    ToggleModel toggleModel = (ToggleModel) toggleArgs.first;
                    Analytics toggleAnalytics = (Analytics) toggleArgs.second;
                    ToggleButtonView toggleView = (ToggleButtonView) toggleArgs.third;
                    Integer toggleCategoryRes = 2131820659;
                    Integer toggleActionRes = 2131820660;
                    Integer toggleLabelRes = 2131820657;
                    EventPriority togglePriority = EventPriority.NORMAL;
                    // The event is logged on every click, even when the model is busy and the
                    // toggle is then skipped.
                    toggleAnalytics.logEvent(new StatAction(toggleCategoryRes, toggleActionRes, toggleLabelRes, null, null, null, null, null, null, togglePriority));
                    StateStore busyState = toggleModel.busyState;
                    // While busyState holds true nothing else changes, so taps made during an
                    // update are dropped.
                    if (!((Boolean) busyState.get(busyState.key)).booleanValue()) {
                        SettingsRepository repository = toggleModel.repository;
                        // The requested value is the opposite of the current one: a checked button
                        // asks for OFF, an unchecked one for ON.
                        UpdateRequest request = new UpdateRequest(checked ? new LambdaDispatcher2(12, SwitchValue.OFF) : new LambdaDispatcher2(12, SwitchValue.ON), null, null, null, null, null, null, null, null, null);
                        repository.stateHolder.submit(new QueuedTask(true, new IndexedAction(repository, 8, request)));
                        // The view is flipped right after the update is queued, without waiting
                        // for it to finish. The view flipped is the one in the callback, which
                        // need not be this button.
                        toggleView.setChecked(newChecked);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ExpandableSection expandableSection = (ExpandableSection) target;
                expandableSection.controller.toggle();
                return;
            case 17:
                ConfirmPanel confirmPanel = (ConfirmPanel) target;
                FingerprintLoginAction onConfirm = confirmPanel.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            case 18:
                InputState inputState = (InputState) target;
                TextUtils.isEmpty(inputState.text);
                return;
            case 19:
                RefreshHandler refreshHandler = (RefreshHandler) target;
                refreshHandler.refresh();
                return;
            case 22:
                ClosableView closableView = (ClosableView) target;
                // The close callback is optional; a missing one leaves the click without effect.
                Function0 onClose = closableView.onClose;
                if (onClose != null) {
                    onClose.invoke();
                    return;
                }
                return;
            case 23:
                RetryListener retryListener = (RetryListener) target;
                int loadingState = LoadingView.DEFAULT_STATE;
                retryListener.onRetry();
                return;
            case 24:
                LoadingHolder loadingHolder = (LoadingHolder) target;
                loadingHolder.setLoading(false);
                return;
            case 25:
                ExpandableFab expandableFab = (ExpandableFab) target;
                ValueAnimator valueAnimator = expandableFab.animator;
                // An expanded control only reverses its animation. A collapsed one first notifies
                // its click listener and then starts expanding.
                if (expandableFab.isExpanded()) {
                    valueAnimator.reverse();
                    return;
                }
                expandableFab.clickListener.onClick(view);
                valueAnimator.start();
                return;
            case 27:
                PendingAction pendingAction = (PendingAction) target;
                pendingAction.invoke();
                return;
            case 28:
                LoadingHolder retryHolder = (LoadingHolder) target;
                // The retry callback is optional; without one the click is ignored.
                RetryCallback retryCallback = (RetryCallback) retryHolder.onRetryClick;
                if (retryCallback != null) {
                    retryCallback.invoke();
                    return;
                }
                return;
            // Any kind without its own case treats the target as a BannerView and fires its
            // optional click callback.
            default:
                BannerView bannerView = (BannerView) target;
                BannerCallback bannerCallback = (BannerCallback) bannerView.onBannerClick;
                if (bannerCallback != null) {
                    bannerCallback.invoke();
                    return;
                }
                return;
        }
    }
}
