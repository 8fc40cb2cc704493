/*
 * Routes a click to one handler chosen by kind, with first and second as the handler's captured
 * operands cast to the types each case expects. Cases forward items to nullable callbacks, remove
 * an attachment from the feedback gallery, update media picker selection, track ScreenEvent or
 * AnalyticsEvent objects, open the feedback screen, open a listing in the partner app or a
 * browser, and report plate or poll choices. Any kind without its own case, such as 1, 2 or 26,
 * runs the default poll-link handler and so must be built with a PollAdapter and a TargetPoll.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.multiselectgallery.ui.FitImageSizeDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;
import ru.mibevia.numbers.vin.nativescreen.model.Report;

// Lambda implementation for click listeners, the kind selects the handler
public final class ClickDispatcher implements View.OnClickListener
{
    // Selects the handler in onClick
    private final int kind;
    /**
     * Operands captured for the handler; the types they must have depend on kind, and a mismatch
     * surfaces as ClassCastException on click.
     */
    private final Object first;
    private final Object second;

    /**
     * The kind is the middle argument, between the two operands.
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

        switch (this.kind)
        {
            case 0:
            {
                AvgPriceClickHandler self0 = (AvgPriceClickHandler) f;
                UiAvgPriceInfo info = (UiAvgPriceInfo) s;
                AvgPriceCallback callback0 = self0.callback;
                if (callback0 != null) {
                    callback0.invoke(info);
                }
            }
                break;

            case 3:
            {
                ItemBinder itemBinder = (ItemBinder) f;
                ViewHolder holder = (AttachmentViewHolder) s;
                // The adapter's owner is the media grid and its payload the feedback callbacks,
                // both used once the position is known.
                CallbackAdapter adapter = (CallbackAdapter) itemBinder.owner;
                // Position of the holder in its own adapter, -1 when it is not bound
                RecyclerView recyclerView;
                RecyclerViewAdapter boundAdapter;
                int position1;
                // The position counts only when the holder has a binding adapter, sits in a
                // RecyclerView whose current adapter is that same adapter and has a valid position
                // there; any failed check gives -1 and the click does nothing.
                if (holder.bindingAdapter == null || (recyclerView = holder.ownerRecyclerView) == null
                        || (boundAdapter = recyclerView.getAdapter()) == null
                        || (position1 = holder.ownerRecyclerView.getAdapterPositionInRecyclerView(holder)) == -1
                        || holder.bindingAdapter != boundAdapter) {
                    position1 = -1;
                }
                MediaGridBinder gallery = (MediaGridBinder) adapter.owner;
                FeedbackCallbacks callback1 = (FeedbackCallbacks) adapter.payload;
                if (position1 != -1) {
                    // The same position is removed from the grid selection, the adapter's rows and
                    // the feedback's imageAddresses, keeping the three aligned index for index.
                    gallery.selection.removeAt(position1);
                    ((GalleryAdapter) gallery.selection.adapter).observable.notifyItemRangeRemoved(position1, 1);
                    FeedbackController controller = callback1.controller;
                    controller.getFeedback().imageAddresses.remove(position1);
                    FeedbackToolbarPresenter presenter = controller.viewHolder;
                    // After a removal the first menu item is re-enabled and its icon and tint are
                    // reset, only when that item exists.
                    if (presenter.firstMenuItem != null) {
                        presenter.firstMenuItem.setEnabled(true);
                        presenter.setMenuItemIcon(presenter.firstMenuItem, 2131165473, presenter.toolbar.getContext().getColor(2131034382));
                    }
                    // Removing the last image tells the attachment handler once the address list
                    // is empty.
                    if (controller.getFeedback().imageAddresses.isEmpty()) {
                        controller.attachmentHandler.onAllImagesRemoved(controller.getFeedback());
                    }
                }
            }
                break;

            case 4:
            {
                ItemViewAdapter adapter0 = (ItemViewAdapter) f;
                PlateRecord2 item = (PlateRecord2) s;
                ItemSelectionListener callback2 = (ItemSelectionListener) adapter0.listener;
                if (callback2 != null)
                {
                    callback2.onItemSelected(item);
                }
            }
                break;

            case 5:
            {
                MediaPickerAdapter activity__ = (MediaPickerAdapter) f;
                MediaItem item__ = (MediaItem) s;
                activity__.itemClickListener.onItemClick(item__);
            }
                break;

            case 6:
            {
                MediaPickerAdapter activity___ = (MediaPickerAdapter) f;
                Uri uri__ = (Uri) s;
                UriListenerSet notify = activity___.selectedUris;
                // The uri is checked only when nothing is selected yet, so a click with an
                // existing selection leaves it unchanged; the selection listener is told in both
                // cases.
                if (notify.size() == 0) {
                    notify.setChecked(true, uri__);
                }
                activity___.selectionListener.onSelectionChanged();
            }
                break;

            case 7:
            {
                HiddenBullsAdapter x = (HiddenBullsAdapter) f;
                HiddenBullsData driver = (HiddenBullsData) s;
                DispatchLambda callback3 = (DispatchLambda) x.onItemClick;
                if (callback3 != null) {
                    callback3.invoke(driver.plateData);
                }
            }
                break;

            case 8:
            {
                ThrowingFunction imageCallback = (ThrowingFunction) f;
                ViewPaddingTarget paddingTarget = (ViewPaddingTarget) s;
                // A null image callback skips the click; otherwise the padding target's image view
                // is what gets passed.
                if (imageCallback != null) {
                    FitImageSizeDraweeView imageView = paddingTarget.imageView;
                    imageCallback.invoke(imageView);
                }
            }
                break;

            case 9:
            {
                AlbumPresenter cacheDownstream = (AlbumPresenter) f;
                Function0 callback4 = (Function0) s;
                AppConfig c = (AppConfig) cacheDownstream.tracker;
                // The event is tracked before the callback runs.
                c.track(new AnalyticsEvent(
                        2131820672,
                        2131820668,
                        2131820669,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4088));
                callback4.invoke();
            }
                break;

            case 10:
            {
                KindHolder holder2 = (KindHolder) f;
                BundleProperty property = ((PropertyBox) s).property;
                // The tag read through valueOrDefault with the property's default becomes the
                // feedback screen's search_url_tag extra.
                String parcel0 = (String) property.valueOrDefault(property.defaultValue);
                ConfigBundle config = (ConfigBundle) holder2.second;
                Listener2 driverProfile = (IntentLauncher2) holder2.first;
                Consumer intentProvider = config.cache;
                Context context0 = driverProfile.getContext();
                // These getClass calls only dereference the provider and context, throwing
                // NullPointerException before the intent is built if either is null.
                intentProvider.getClass();
                context0.getClass();
                Intent intent0 = new Intent(context0, FeedbackActivity.class);
                intent0.putExtra("search_url_tag", parcel0);
                driverProfile.startScreen(intent0);
            }
                break;

            case 13:
            {
                LambdaTask callback5 = (LambdaTask) f;
                PlateTypeSelector ds = (PlateTypeSelector) s;
                // The callback runs before the dismiss listener is notified.
                callback5.invoke();
                ((StateListener) ds.dismissListener).onDismiss();
            }
                break;

            case 14:
            {
                PlateTypeSelector ds0 = (PlateTypeSelector) f;
                RegistrationNumberView ticket0 = (RegistrationNumberView) s;
                // indexOf gives -1 when the view is not among the items, and that -1 is still
                // passed to every listener.
                int index0 = ((ArrayList) ds0.items).indexOf(ticket0);
                for (ThrowingFunction ticket1 : ((HashSet<ThrowingFunction>) ds0.listeners)) {
                    ticket1.invoke(index0);
                }
            }
                break;

            case 15:
            {
                BullLinkAdapter linkAdapter = (BullLinkAdapter) f;
                BullLink link = (BullLink) s;
                MultiRoleHolder handler = (MultiRoleHolder) linkAdapter.linkHandler;
                // Without a link handler the click does nothing.
                if (handler != null) {
                    String url = link.url;
                    MultiRoleHolder navigation = (MultiRoleHolder) handler.secondary;
                    Listener2 launcher = (IntentLauncher2) navigation.primary;
                    AppConfig tracker15 = (AppConfig) handler.tertiary;
                    Context appContext = (Context) handler.primary;
                    String packageName = PartnerApp.MAIN.packageName;
                    PackageManager packageManager = appContext.getPackageManager();
                    // The partner app has to be installed to open the listing in it
                    boolean installed;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent;
                        // any other exception is logged and also counted as not installed.
                        packageManager.getPackageInfo(packageName, 1);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    } catch (Exception e) {
                        io.sentry.android.core.SentryLogcatAdapter.e("Commons", e.toString(), e);
                        installed = false;
                    }
                    // When the partner app is missing, an event is tracked and the store page for
                    // it opens instead of the link.
                    if (!installed) {
                        tracker15.track(new ScreenEvent(
                                2131821225,
                                2131821226,
                                2131821240,
                                new HashMap(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                AnimationSpeed.NORMAL));
                        StoreLauncher.openStorePage((StoreLauncher) navigation.secondary, PartnerApp.MAIN, 4);
                        break;
                    }
                    String bullId = null;
                    // The id is the URL's last path segment with .html removed, e.g. a link ending
                    // in /12345.html gives 12345; a missing segment gives an empty id.
                    String lastPathSegment = Uri.parse(url).getLastPathSegment();
                    if (lastPathSegment != null) {
                        bullId = StringUtils.replace(lastPathSegment, ".html", "");
                    }
                    if (bullId == null) {
                        bullId = "";
                    }
                    Pattern pattern = Pattern.compile("[0-9]+");
                    // Only a non-empty all-digit id goes on; 12a or an empty id is reported and
                    // opens the original url in a browser.
                    if (bullId.length() <= 0 || !pattern.matcher(bullId).matches()) {
                        // No usable id in the link: report it and open the link in a browser
                        ErrorReporter reporter = (ErrorReporter) handler.quaternary;
                        String message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c bullId \u0438\u0437 url! bullId: "
                                + bullId + "; url: " + url;
                        reporter.report(new Exception(message));
                        tracker15.track(new ScreenEvent(
                                2131821225,
                                2131821226,
                                2131821227,
                                new HashMap(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                AnimationSpeed.NORMAL));
                        // The original url is opened unchanged with an ACTION_VIEW intent through
                        // the launcher.
                        launcher.startScreen(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        break;
                    }
                    tracker15.track(new ScreenEvent(
                            2131821225,
                            2131821226,
                            2131821239,
                            new HashMap(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            AnimationSpeed.NORMAL));
                    Intent intent15 = new Intent("android.intent.action.VIEW");
                    intent15.setData(Uri.parse("sampleapp://bulls/".concat(bullId)).buildUpon().build());
                    intent15.setFlags(268468224);
                    Context context15 = launcher.getContext();
                    try {
                        context15.startActivity(intent15);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context15,
                                "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e",
                                0).show();
                    }
                }
            }
            break;

            case 17:
            {
                DispatchLambda callback6 = (DispatchLambda) f;
                PaddingTarget target = (PaddingTarget) s;
                // The padding target's payload goes to the callback, which is expected to be
                // non-null here.
                callback6.invoke(target.payload);
            }
                break;

            case 20:
            {
                PlateSearchPresenter holder4 = (PlateSearchPresenter) f;
                BundleProperty sharedPref = (BundleProperty) s;
                ConfigLoader c0 = (ConfigLoader) holder4.dispatcher;
                // Nothing happens without a dispatcher; otherwise the shared flag is set to TRUE
                // before the two events are tracked.
                if (c0 != null)
                {
                    sharedPref.value = Boolean.TRUE;
                    AppConfig tracker = c0.tracker;
                    tracker.track(new ScreenEvent(
                            2131820798,
                            2131820799,
                            null,
                            new HashMap(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            AnimationSpeed.NORMAL));
                    tracker.track(new ScreenEvent(
                            2131820782,
                            2131820784,
                            null,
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

            case 21:
            {
                PlateListAdapter holder7 = (PlateListAdapter) f;
                PlateData ui1 = (PlateData) s;
                ProgressHolder driver2 = (ProgressHolder) holder7.listener;

                // With a listener present, the report opens first; the first event then carries
                // the plate as Latin text under Carplate, made by CyrillicTranslit.toLatin from
                // the plate's string form.
                if (driver2 != null)
                {
                    ((KindHolder) driver2.reportOpener).openReport(ui1);
                    AppConfig tracker0 = (AppConfig) driver2.tracker;
                    Map props =
                            Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(ui1.toString()));

                    ScreenEvent event = new ScreenEvent(
                                            2131821248,
                                            2131821250,
                                            null,
                                            props,
                                            null,
                                            null,
                                            null,
                                            244);
                    tracker0.track(event);

                    ScreenEvent event0 = new ScreenEvent(
                            2131821265,
                            2131821251,
                            2131821243,
                            null,
                            null,
                            null,
                            null,
                            248);
                    tracker0.track(event0);
                }
            }
                break;

            case 22:
            {
                ReportItemView holder6 = (ReportItemView) f;
                Report ui2 = (Report) s;
                LambdaDispatcher2 callback7 = (LambdaDispatcher2) holder6.onReportClick;
                if (callback7 != null)
                {
                    callback7.invoke(ui2.getReportUrl());
                }
            }
                break;

            case 23:
            {
                PlateResultView resultView = (PlateResultView) f;
                SearchPanelTracker panelTracker = (SearchPanelTracker) s;
                // Reads a plate from the registration number mask of the result view's plate type
                // and passes it to the panel tracker; kind 24 runs the same steps.
                panelTracker.track(PlateConverter.readPlate(
                            ((RegistrationNumberView) resultView.rootView).plateType.getRegistrationNumberMask()));
            }
                break;

            case 24:
            {
                PlateResultView resultView0 = (PlateResultView) f;
                SearchPanelTracker panelTracker0 = (SearchPanelTracker) s;
                panelTracker0.track(PlateConverter.readPlate(
                            ((RegistrationNumberView) resultView0.rootView).plateType.getRegistrationNumberMask()));
            }
                break;

            case 25:
            {
                PollAdapter adapter2 = (PollAdapter) f;
                Poll data3 = (ShortPoll) s;
                LambdaDispatcher2 poll21 = (LambdaDispatcher2) adapter2.presenter;
                if (poll21 != null)
                {
                    // Forwards the short poll's id when a presenter is set.
                    poll21.invoke(data3.getId());
                }
            }
                break;

            default:
            {
                // Reached by every kind without its own case; forwards the target poll's link when
                // the callback is set.
                PollAdapter pollAdapter1 = (PollAdapter) f;
                TargetPoll recordset = (TargetPoll) s;
                LambdaDispatcher2 controller0 = (LambdaDispatcher2) pollAdapter1.regionData;
                if (controller0 != null) {
                    controller0.invoke(recordset.getLink());
                }
            }
                break;
        }
    }
}
