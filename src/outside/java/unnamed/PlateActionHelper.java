/*
 * Gathers unrelated helpers behind several interfaces. The constructor fills two TextViews from a
 * row list, and a binary search looks up public suffix rules. Static factories wire permission,
 * sync and image-source controllers; each builds and returns a new object. Other members tally an
 * access state, recycle bitmaps, return a fixed scale and read a clock. Two factories show their
 * dialog only when a DialogGate for that dialog's name reports it visible.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public class PlateActionHelper implements BitmapRecycler, LifecycleListener, ScaleProvider, AccessStateComputer, LifecycleHooks {
    public static PlateActionHelper instance;

    private int clockType;

    public PlateActionHelper(
        final ComponentHolder4 holder,
        final ValueHolder options,
        final AppHelper appHelper
    ) {
        clockType = 0;
        holder.getClass();
        options.getClass();

        // The label comes from the first matching row, and the total from the row right after it
        // when one exists. Example: with rows [A, B, C] and B matching, B's label and C's total
        // are shown; with C matching, C supplies both. A match missing from rows gives indexOf -1,
        // so targetIndex 0 picks the first row.
        final RowItem rowItem = holder.findFirstMatching();
        List fullList = (List) holder.rows;

        int targetIndex = fullList.indexOf(rowItem) + 1;
        RowItem finalRow = (targetIndex < fullList.size()) ? (RowItem) fullList.get(targetIndex) : null;

        String rowText = rowItem.label;
        int position = options.value.count();
        int totalCount = ((finalRow != null) ? finalRow : rowItem).total;

        ((TextView) appHelper.owner).setText(rowText);
        ((TextView) appHelper.helper).setText(position + " / " + totalCount);
    }

    /**
     * Binary search over newline-separated rules for the one matching the labels starting at {@code labelIndex}.
     */
    public static final String findDomainRule(final dp ruleBytes, final dp[] labels, final int labelIndex) {
        dp marker = PublicSuffixDatabase.b;
        int lo = 0;
        // lo and hi are byte offsets into the rule data, not rule indexes, and each step moves mid
        // back to the start of the rule that contains it.
        int hi = ruleBytes.a();
        while (lo < hi) {
            int mid = (lo + hi) / 2;
            while (mid > -1 && ruleBytes.d(mid) != 10) {
                --mid;
            }

            // Compute the start and end of the rule around the middle.
            int start = mid + 1;
            int i = 1;
            int end;
            // Every rule, including the last, must end with a newline byte for this scan to stop.
            // The scan starts at start + 1, so each rule counts as at least one byte long.
            while (true) {
                end = start + i;
                if (ruleBytes.d(end) == 10) {
                    break;
                }
                ++i;
            }
            int length = end - start;

            int ruleIndex = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int offset = 0;
            int comparison;
            while (true) {
                int labelByte;
                // Label bytes are compared as if the labels were joined by dots. After a label's
                // last byte a '.' is compared, and byteIndex is set to -1 so the next increment
                // lands on 0.
                if (expectDot) {
                    labelByte = '.';
                    expectDot = false;
                } else {
                    byte current = labels[ruleIndex].d(byteIndex);
                    byte[] table = bq3.a;
                    labelByte = current & 0xff;
                }
                byte ruleByte = ruleBytes.d(start + offset);
                byte[] table = bq3.a;
                comparison = labelByte - (ruleByte & 0xff);
                if (comparison != 0) {
                    break;
                }
                ++offset;
                ++byteIndex;
                if (offset == length) {
                    break;
                }
                if (labels[ruleIndex].a() != byteIndex) {
                    continue;
                }
                if (ruleIndex == labels.length - 1) {
                    break;
                }
                ++ruleIndex;
                byteIndex = -1;
                expectDot = true;
            }

            // A positive comparison searches after this rule and a negative one before it. On an
            // equal prefix the leftover lengths decide: equal lengths are an exact match, extra
            // label bytes search after, and a longer rule searches before. Example: labels [co,
            // uk] against the rule co.uk use all five bytes with nothing left on either side, so
            // the rule text is returned.
            if (comparison >= 0) {
                if (comparison > 0) {
                    lo = end + 1;
                    continue;
                }
                int ruleRemaining = length - offset;
                int labelRemaining = labels[ruleIndex].a() - byteIndex;
                for (int index = ruleIndex + 1; index < labels.length; ++index) {
                    labelRemaining += labels[index].a();
                }
                if (labelRemaining >= ruleRemaining) {
                    if (labelRemaining <= ruleRemaining) {
                        return ruleBytes.h(start, length + start).g(lu.a);
                    }
                    lo = end + 1;
                    continue;
                }
            }
            hi = mid;
        }
        return null;
    }

    public static NumberPlateScreenController createUploadPermissionController(
        final Context context,
        final AppSettingsOpener mainController,
        final PermissionDialog permissionsDialog
    ) {
        context.getClass();
        mainController.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("uploadPermissionController", 0);
        sharedPreferences.getClass();

        IndexedAction grantAction = new IndexedAction(mainController, 0);

        NumberPlateScreenController npsc =
            new NumberPlateScreenController();
        npsc.preferences = sharedPreferences;
        npsc.permissionDialog = permissionsDialog;
        npsc.grantAction = grantAction;

        ((DialogDelegate) permissionsDialog.delegate)
            .attach(new ControllerBinding(5, npsc));
        return npsc;
    }

    public static PermissionDialog createPermissionDialog(FragmentHost fragmentHost, final BannerConfig config) {
        fragmentHost.getClass();
        config.getClass();

        // Objects.requireNonNull throws a NullPointerException when the host has no fragment
        // manager, before the dispatcher is read.
        PermissionDialog permissionDialog = new PermissionDialog(Objects.requireNonNull(fragmentHost.getFragmentManager()), new ServiceHolder3(fragmentHost.getContext(), config));
        Dispatcher dispatcher = fragmentHost.getDispatcher();
        dispatcher.getClass();

        // The gate decides, from the dialog name and the dispatcher, whether the dialog is shown
        // now; either way the dialog is returned.
        if (new DialogGate("permission_dialog", permissionDialog, dispatcher).visible) {
            permissionDialog.showDialog();
        }
        return permissionDialog;
    }

    public static PlateResultView createSyncJob(
        final AccountStore plateSubscriber,
        final DefaultLogger settingsLoader,
        final LoadingStateController loadingStateController
    ) {
        plateSubscriber.getClass();
        settingsLoader.getClass();
        loadingStateController.getClass();
        return new PlateResultView(plateSubscriber, settingsLoader, loadingStateController);
    }

    public static PhotoPickerLauncher createImageSourceController(
        final Context context,
        final ConfigPresenter configPresenter,
        final ContextProvider host,
        final FragmentHost fragmentHost,
        final ErrorReporter errorReporter,
        final DialogFactory dialogFactory,
        final Router activityStarter,
        final ComponentHolder4 inputOutput,
        final String photoDirectory
    ) {
        context.getClass();
        configPresenter.getClass();
        host.getClass();
        fragmentHost.getClass();
        errorReporter.getClass();
        dialogFactory.getClass();
        activityStarter.getClass();
        inputOutput.getClass();
        // The image source dialog pairs the given presenter with a new ConfigPresenter4 and is
        // shown only when its own named gate is visible.
        ConfigPresenter4 permissionsDialogPresenter = new ConfigPresenter4(context, 0);

        PermissionDialog permissionsDialog = new PermissionDialog(configPresenter, permissionsDialogPresenter);
        if (new DialogGate("image_source_select_dialog", permissionsDialog, host).visible) {
            permissionsDialog.showDialog();
        }

        Container container = new Container(context, new ConfigSource(errorReporter, 7));
        PhotoLoader photoLoader = new PhotoLoader(context, new SearchState(), dialogFactory, photoDirectory);
        PhotoStateFactory picturePreparer = new PhotoStateFactory(new PhotoPickerHelper(context, 2), dialogFactory);

        // The camera path gets its own MessageSender, the activity starter and a container built
        // over errorReporter. The launcher also receives the host's multiselect controller and the
        // dialog built above.
        PhotoPickerLauncher imageSourceController =
            new PhotoPickerLauncher(
                photoLoader,
                picturePreparer,
                new ResultProvider(dialogFactory),
                new CameraOutputPhotoManager(
                    host,
                    activityStarter,
                    new MessageSender(dialogFactory),
                    inputOutput,
                    container
                ),
                fragmentHost.findController("multiselect_controller"),
                PhotoPickerLauncher.maxImageSize2,
                permissionsDialog
            );

        imageSourceController.cropListener =
            new MultiTaskHandler(
                fragmentHost,
                context,
                host,
                20
            );

        return imageSourceController;
    }

    /**
     * The object must be a Bitmap, or the cast throws ClassCastException.
     */
    @Override
    public void recycleBitmap(Object instance) {
        ((Bitmap) instance).recycle();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * pendingCount comes from findCount, and retryCount from findLimit, whose flag is true only
     * when that count is 0. failureCount is 0 when both are 0, -1 when pendingCount is at least
     * retryCount, and 1 otherwise. Example: 2 and 5 give 1, 5 and 5 give -1, and 0 and 3 give 1.
     */
    @Override
    public TallyCounts computeAccessState(
        final Context context,
        final String key,
        final AccessResolver accessResolver
    ) {
        TallyCounts totals = new TallyCounts();
        int pending = totals.pendingCount = accessResolver.findCount(context, key);
        if (pending != 0) {
            totals.retryCount = accessResolver.findLimit(context, key, false);
        } else {
            totals.retryCount = accessResolver.findLimit(context, key, true);
        }

        int pendingCount = totals.pendingCount;
        int retryCount = totals.retryCount;
        if (pendingCount == 0 && retryCount == 0) {
            totals.failureCount = 0;
            return totals;
        }
        totals.failureCount = pendingCount >= retryCount ? -1 : 1;
        return totals;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onAttach(LayoutListener listener) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }

    /**
     * Ignores its argument and always returns 1.0.
     */
    public float getScale(float f) {
        return 1.0F;
    }

    public long now() {
        // Kind 14 uses the monotonic elapsedRealtime clock and any other kind uses wall-clock
        // time. The constructor sets clockType to 0 and nothing here changes it, so the wall clock
        // is used.
        switch (clockType) {
            case 14:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
