/*
 * Each constructor stores its collaborators, and registration with the lifecycle comes last. Kind
 * 0 sizes a ScreenHolder to the display width and a height of 180 dp, both at construction and
 * again on each resume. On resume, kind 2 tracks two analytics items while the BundleProperty
 * reads false. It then compares the license status with a cached preference. Only on a change does
 * it track an event, enqueue an immediate scheduler run and store the new status.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

/**
 * One observer with three behaviors, chosen by kind. Kind 0 sizes the screen and kind 2 runs the analytics and license check. The meaning of first, second and
 * state depends on kind. (Kind 1, which rebinds the last photo, is in src/main/java.)
 */
public final class LifecycleResumeObserver implements DefaultLifecycleObserver {

    /**
     * 0 chooses the sizing branch in onResume; any other value chooses the analytics branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    /**
     * Holds the Resources for kind 0 and the ImageDecoder for kind 2; onResume casts it according
     * to kind.
     */
    public Object state;

    public LifecycleResumeObserver(Analytics analytics, androidx.lifecycle.Lifecycle lifecycle,
                                   BundleProperty canScheduleProperty, ImageDecoder listener) {

        this.kind = 2;
        this.first = analytics;
        this.second = canScheduleProperty;
        this.state = listener;
        // Registered only after every field is set, since the lifecycle may call onResume at once
        // if it is already resumed.
        lifecycle.addObserver(this);
    }

    public LifecycleResumeObserver(ScreenHolder screenHolder,
                                   ViewStateHolder2 viewStateHolder,
                                   androidx.lifecycle.Lifecycle lifecycle, Resources resources) {

        this.kind = 0;
        this.first = screenHolder;
        this.second = viewStateHolder;
        this.state = resources;

        // The fixed height is converted to pixels through the given resources before the size is
        // built.
        int maxHeightDp = 180;
        int maxHeightPx = DimensionUtils.toPixels(resources, maxHeightDp);

        WindowManager windowManager = (WindowManager) ((ViewStateHolder2) this.second)
                .delegate;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = (DisplayMetrics) ((ViewStateHolder2) this.second)
                .state;
        // getMetrics fills the DisplayMetrics held by the ViewStateHolder2 in place, so that
        // shared object is overwritten on each sizing.
        display.getMetrics(displayMetrics);
        int widthPx = displayMetrics.widthPixels;
        Context2 screenSize = new Context2(widthPx, maxHeightPx);
        ScreenHolder destination = (ScreenHolder) this.first;
        destination.setSize(screenSize);

        lifecycle.addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        int i = this.kind;
        Object canScheduleProperty = this.second;
        Object analytics = this.first;
        switch (i) {
            // Repeats the constructor's sizing so that a width change while paused, e.g. after
            // rotation, is applied on return.
            case 0: {
                int maxHeightDp = 180;
                Resources resources = (Resources) state;
                int maxHeightPx = DimensionUtils.toPixels(resources, maxHeightDp);

                Display display = ((WindowManager) ((ViewStateHolder2) canScheduleProperty).delegate)
                        .getDefaultDisplay();
                DisplayMetrics displayMetrics = (DisplayMetrics) ((ViewStateHolder2) canScheduleProperty).state;
                display.getMetrics(displayMetrics);
                int widthPx = displayMetrics.widthPixels;

                Context2 screenSize = new Context2(widthPx, maxHeightPx);
                ScreenHolder destination = (ScreenHolder) analytics;
                destination.setSize(screenSize);
                break;
            }
            default: {
                // The analytics work runs only when the property reads false; cached is reset to
                // FALSE afterwards on both paths.
                if (!((Boolean) ((BundleProperty) canScheduleProperty)
                        .valueOrDefault(((BundleProperty) canScheduleProperty).defaultValue)).booleanValue()) {
                    ((Analytics) analytics).track(

                            new MessageConfig(2131821252, null, null, null,
                                    null, null, AnimationSpeed.NORMAL));

                    // An empty map, not null, is passed with the second event.
                    HashMap<String, String> map = new HashMap<>();
                    ((Analytics) analytics).track(new ScreenEvent(2131821262,
                            2131821263, null, map, null, null, null, null, null, null, AnimationSpeed.NORMAL));

                    LicenseChecker licenseChecker = (LicenseChecker) ((ImageDecoder) this.state).source;
                    TaskWrapper licenseManager = (TaskWrapper) licenseChecker.primary;
                    PreferenceValue status =
                            (BooleanPref) licenseChecker.secondary;
                    int code = ((LicenseManager) licenseManager.delegate).getStatus();
                    Integer cachedCode = (Integer) status.get(status.value);
                    // A null cached value counts as a change. If 3 is cached and 3 is read,
                    // nothing happens; if 5 is read, the event fires and 5 is stored.
                    if (cachedCode == null || code != cachedCode.intValue()) {
                        Analytics analyticsManager =
                                (Analytics) ((ImageDecoder) this.state).delegate;
                        analyticsManager.track(new ScreenEvent(2131821183,
                                2131821287, null, null, null, null, null, 252));

                        TaskWrapper taskWrapper = (TaskWrapper) ((ImageDecoder) this.state).target;
                        ((EventsScheduler) taskWrapper.delegate).enqueueIfAllowed(LoadPriority.IMMEDIATE);
                        // The status is queried again rather than reusing code, so whatever the
                        // manager reports now is what gets stored.
                        status.set(((LicenseManager) licenseManager.delegate).getStatus());
                    }
                }
                ((BundleProperty) canScheduleProperty).cached = Boolean.FALSE;
                // DefaultLifecycleObserver's default onResume is empty, so this call adds no
                // behavior.
                DefaultLifecycleObserver.super.onResume(owner);
            }
        }
    }
}
