/*
 * Groups several screen helpers. The constructor adds version, source, push token and OS query
 * parameters to the bundle's url argument, shows a loading view and schedules an OpenUrl for the
 * result. Static helpers build a plate search presenter, compute a tab's indicator rectangle, and
 * turn a survey model's steps into numbered step items. updateIndicatorBounds uses
 * tabIndicatorBounds for two tabs and blends their horizontal edges into the indicator drawable.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norlavia.android.archy.widget.loading.LoadingView;
import com.norlavia.android.survey.data.voc.VocModel;
import com.norlavia.android.survey.data.voc.VocStep;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WebSearchScreen implements Screen, ScreenLifecycle {
    // Opens the page from the "url" argument with the app's query parameters appended.
    public WebSearchScreen(Scheduler scheduler, DeviceInfo deviceInfo, Bundle bundle, ConsumerState consumerState, LoadingHolder loadingHolder, Connectivity connectivity) {
        RegistrationStorage storage = (RegistrationStorage) consumerState.storage;
        String string = bundle.getString("url");
        // A missing url argument falls back to an empty string instead of failing.
        Uri uri = Uri.parse(string != null ? string : "");
        Uri.Builder buildUpon = uri.buildUpon();
        Uri.Builder appendQueryParameter = buildUpon.appendQueryParameter("mobileVersionNumber", String.valueOf(101)).appendQueryParameter("from", "nomerogram");
        Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("utm_source", "nomerogram_android_app");
        // The stored registration is loaded once here for the token and again below for its
        // service. If there is no registration or no token, the values passed are null.
        PushRegistration registration = storage.load();
        PushToken pushToken = registration != null ? registration.token : null;
        Uri.Builder appendQueryParameter3 = appendQueryParameter2.appendQueryParameter("pushToken", pushToken != null ? pushToken.value : null);
        PushRegistration registration2 = storage.load();
        PushToken pushToken2 = registration2 != null ? registration2.token : null;
        String service = pushToken2 != null ? pushToken2.service.value : null;
        // os becomes android_hms only when the service is exactly hms. gms, null or any other
        // value gives android.
        Uri.Builder appendQueryParameter4 = appendQueryParameter3.appendQueryParameter("os", !Objects2.equal(service, "gms") && Objects2.equal(service, "hms") ? "android_hms" : "android");
        String uri2 = appendQueryParameter4.build().toString();
        ((LoadingView) loadingHolder.loadingView).showProgress();
        scheduler.schedule(new OpenUrl(uri2));
    }

    public static PlateSearchPresenter createSearchScreen(ValuePair pair, SearchHolder searchHolder, Navigator navigator, IntentLauncher2 intentLauncher2, PlateActionHelper plateActionHelper) {
        // The plate action helper and the intent launcher are passed together in one Container.
        return new PlateSearchPresenter("drom_nomerogram_search", pair, new BoundReference(0, 14, SharedState.class, (SharedState) searchHolder.stateHolder.state, "value", "getValue()Ljava/lang/Object;"), navigator, new Container(plateActionHelper, intentLauncher2));
    }

    public static RectF tabIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            // A null tab gives an empty rectangle at the origin.
            return new RectF();
        }
        // Unless the indicator spans the whole tab, it is fitted around the tab's content, at least 24dp wide.
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabView)) {
            TabView tabView = (TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // For example, with a 48px minimum and content 30px wide on a tab spanning 100 to 200,
            // the rect spans 126 to 174 horizontally.
            int dpToPx = (int) InjectorHolder.dpToPx(tabView.getContext(), 24);
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx;
            }
            // Integer division, so an odd span rounds the center down.
            int centerX = (tabView.getRight() + tabView.getLeft()) / 2;
            int centerY = (tabView.getBottom() + tabView.getTop()) / 2;
            int i = contentWidth / 2;
            return new RectF(centerX - i, centerY - (contentHeight / 2), centerX + i, centerY + (contentHeight / 2));
        }
        // In full-width mode, or when the child is not a TabView, the rect is the view's own
        // frame.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static ArrayList toStepItems(VocModel vocModel, InteractorFactory interactorFactory) {
        // Steps are sorted first. Each item then gets its 1-based position in that order and the
        // total step count.
        Iterable sortedBy = Sequences.sortedBy(vocModel.getSteps(), new SwitchComparator(19));
        ArrayList arrayList = new ArrayList(ListUtils.sizeFor(sortedBy, 10));
        int i = 0;
        for (Object obj : sortedBy) {
            int i2 = i + 1;
            if (i < 0) {
                // Reports the index growing past Integer.MAX_VALUE instead of numbering steps with
                // negative values.
                Lists.throwOverflow();
                throw null;
            }
            VocStep vocStep = (VocStep) obj;
            // The total comes from the unsorted step list and is read again on each pass.
            int size = vocModel.getSteps().size();
            int id = vocStep.getId();
            String title = vocStep.getTitle();
            boolean multiselectAllowed = vocStep.getMultiselectAllowed();
            Iterable options = vocStep.getOptions();
            ArrayList arrayList2 = new ArrayList(ListUtils.sizeFor(options, 10));
            for (String str : (Iterable<String>) options) {
                // Every choice option starts unselected.
                arrayList2.add(new ChoiceOption(str, false));
            }
            OpenOption openOption;
            // Steps that do not allow an open option share NONE. Otherwise a missing button text
            // or hint becomes an empty string.
            if (!vocStep.getOpenOptionAllowed()) {
                openOption = OpenOptionNone.NONE;
            } else {
                String openOptionButtonText = vocStep.getOpenOptionButtonText();
                String openOptionHint = vocStep.getOpenOptionHint();
                openOption = new OpenOptionInput(openOptionButtonText == null ? "" : openOptionButtonText, openOptionHint == null ? "" : openOptionHint, "", false, false);
            }
            StepContent stepContent = new StepContent(multiselectAllowed, arrayList2, openOption, false);
            arrayList.add(new StepItem(id, title, i2, size, stepContent));
            i = i2;
        }
        return arrayList;
    }

    @Override
    public void onDestroy() {
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabIndicatorBounds = tabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = tabIndicatorBounds(tabLayout, view2);
        // Only left and right are interpolated with f. Top and bottom keep the drawable's current
        // bounds.
        drawable.setBounds(Lerp.interpolate(f, (int) tabIndicatorBounds.left, (int) tabIndicatorBounds2.left), drawable.getBounds().top, Lerp.interpolate(f, (int) tabIndicatorBounds.right, (int) tabIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    /**
     * This constructor skips the URL setup, so nothing is opened or shown.
     */
    public WebSearchScreen() {
    }
}
