/*
 * Hosts the main screen: a bottom navigation bar switching sections, an on-screen keyboard layout
 * and onboarding prompts. Static factories build intents carrying the start section, a Bundle of
 * args and a profile flag. onCreate reads and strips those extras, builds the section stack (one
 * screen per Section value, a factory, back stack, navigator and router) and asks for notification
 * permission. It then starts the schedulers and coroutine scopes used by photo picking and the
 * screen controller, opens a section the intent asks for, and assembles three onboarding rules
 * with their dialog and tooltips into a coordinator.
 */
package ru.mibevia.numbers.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlavia.android.grzkeyboard.KeyboardView;

import java.util.ArrayList;
import java.util.Stack;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.SearchFragment;
import ru.mibevia.numbers.search.keyboard.KeyboardLayout;

import unnamed.AccountHolder;
import unnamed.ActivityAction;
import unnamed.ActivityCallback;
import unnamed.ActivityContract;
import unnamed.ActivityLauncher;
import unnamed.ActivityViewFactory;
import unnamed.Analytics;
import unnamed.AnchoredHintFactory;
import unnamed.AnchoredViewFactory;
import unnamed.BaseTask;
import unnamed.CachedValue;
import unnamed.ComponentGroup;
import unnamed.ContractLauncher;
import unnamed.CoroutineScopeHolder;
import unnamed.DeviceInfo;
import unnamed.ExperimentParams;
import unnamed.ExperimentValue;
import unnamed.FeatureUtils;
import unnamed.GalleryPickHandler;
import unnamed.HintViewFactory;
import unnamed.HostActivity;
import unnamed.InputMethodHelper;
import unnamed.ItemReselectedListener;
import unnamed.ItemSelectedListener;
import unnamed.LaunchObserver;
import unnamed.LicenseManager;
import unnamed.LifecycleBoundView;
import unnamed.MainScreenController;
import unnamed.NavigationCallback;
import unnamed.OnboardAnalytics;
import unnamed.SessionNumberStore;
import unnamed.OnboardStep;
import unnamed.OnboardTooltip;
import unnamed.SearchSource;
import unnamed.OnboardingRouter;
import unnamed.OnboardsCoordinator;
import unnamed.OnboardsPresenter;
import unnamed.PendingPermissionRequest;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.PhotoOnboardRule;
import unnamed.PhotoPicker;
import unnamed.PhotoRepository;
import unnamed.PickSource;
import unnamed.RatingOnboardRule;
import unnamed.RatingStats;
import unnamed.RatingView;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RouterAction;
import unnamed.ScreenDelegate;
import unnamed.ScreenFactories;
import unnamed.ScreenManager;
import unnamed.ScreenSwitcher;
import unnamed.ScreenUi;
import unnamed.ScreenViews;
import unnamed.Section;
import unnamed.SectionBackStack;
import unnamed.SectionFactory;
import unnamed.SectionHistory;
import unnamed.SectionNavigator;
import unnamed.SectionProvider;
import unnamed.SectionRouter;
import unnamed.SectionScreen;
import unnamed.SelectionAction;
import unnamed.StateHolder;
import unnamed.TimedOnboardRule;
import unnamed.TooltipAnalytics;
import unnamed.TypeTokens;
import unnamed.UserSession;
import unnamed.VariantHintView;

public class MainActivity extends HostActivity {

    public static final int DEFAULT_FLAGS = 0;

    public static final String EXTRA_SECTION = "extraSection";
    public static final String EXTRA_ARGS = "extraArgs";
    public static final String EXTRA_PROFILE = "extraProfile";

    /**
     * Both fields read App.component while the activity is constructed, so it must be set before
     * the system creates this activity.
     */
    public final DeviceInfo settings = App.component.getDeviceInfo();
    public final AccountHolder accountStore = App.component.getAccountHolder();

    /**
     * Null until onCreate assigns the lifecycle-bound coroutine scope.
     */
    public LifecycleCoroutineScope mainPresenter;
    public ScreenViews uiController;
    public SectionRouter sectionRouter;
    public BaseTask ioScheduler;
    // The activity's keyboard helper, shared by its sections.
    public InputMethodHelper inputMethodHelper;

    /**
     * The section extra is SEARCH for every caller; args go under EXTRA_ARGS, and onCreate removes
     * both extras after reading them.
     */
    public static Intent createIntent(Context context, Bundle args) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_ARGS, args);
        intent.putExtra(EXTRA_SECTION, Section.SEARCH);
        return intent;
    }

    /**
     * The main screen as it starts by itself: the search section with no args.
     */
    public static Intent createHomeIntent(Context context) {
        return createIntent(context, new Bundle());
    }

    /**
     * Carries no args, so onCreate falls back to an empty Bundle; the profile flag makes onCreate
     * open the PROFILE section.
     */
    public static Intent createProfileIntent(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PROFILE, true);
        intent.putExtra(EXTRA_SECTION, Section.SEARCH);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, since every findViewById below looks up views in it.
        setContentView(2131492893);

        Analytics analytics = App.component.getAnalytics();

        SharedPreferences mainActivityPrefs = getSharedPreferences("main_activity_prefs", Context.MODE_PRIVATE);
        SharedPreferences onboardsSessionsPrefs = getSharedPreferences("onboards_sessions", Context.MODE_PRIVATE);

        uiController = new ScreenViews(
                findViewById(R.id.main_container),
                findViewById(R.id.main_buttons_container),
                findViewById(R.id.keyboardLayout)
        );

        final BottomNavigationView navigationView = findViewById(R.id.bottomNavigationView);
        final ViewGroup sectionContainer = findViewById(R.id.section_container);
        final FrameLayout overlayContainer = findViewById(R.id.overlay_container);
        final KeyboardLayout keyboardLayout = findViewById(R.id.keyboardLayout);
        inputMethodHelper = new InputMethodHelper((KeyboardView) findViewById(R.id.keyboard));
        final ScreenUi screenUi = new ScreenUi(sectionContainer, overlayContainer, keyboardLayout, navigationView);

        Intent intent = getIntent();
        intent.getSerializableExtra(EXTRA_SECTION);

        // Missing args become an empty Bundle, so the section components never receive null.
        Bundle initialArgs = intent.getBundleExtra(EXTRA_ARGS);
        if (initialArgs == null) {
            initialArgs = new Bundle();
        }

        // Dropping the consumed extras keeps a later read of getIntent() from seeing them again;
        // EXTRA_PROFILE and report_url stay on the intent and are read further down.
        intent.removeExtra(EXTRA_SECTION);
        intent.removeExtra(EXTRA_ARGS);

        ActivityLauncher activityLauncher = new ActivityLauncher(getAccountStore(), new ActivityContract(18));

        // Ask for the notification permission while notifications are disabled.
        ScreenManager screenManager = getScreenManager();
        PermissionHelper appPermissionHelper = App.component.getPermissionHelper();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions get a
        // request with no permission name.
        PermissionRequest notificationRequest = Build.VERSION.SDK_INT >= 33
                ? permissionHelper.request("android.permission.POST_NOTIFICATIONS")
                : permissionHelper.request();
        // The prompt is also skipped once the screen manager has saved its state; the helper's
        // notifications object is read as a NotificationManagerCompat.
        if (!screenManager.isStateSaved()
                && !((NotificationManagerCompat) appPermissionHelper.notifications).areNotificationsEnabled()) {
            ((PendingPermissionRequest) notificationRequest).launch();
        }

        SearchFragment searchFragment = new SearchFragment();
        ScreenSwitcher screenSwitcher = new ScreenSwitcher(getScreenManager());
        ScreenManager sectionScreenManager = getScreenManager();
        // One SectionScreen per Section constant, in declaration order; the same list is handed to
        // the component group, the provider and the back stack.
        Section[] sectionValues = Section.values();
        ArrayList sectionScreens = new ArrayList<>(sectionValues.length);
        for (Section section : sectionValues) {
            sectionScreens.add(new SectionScreen(section, sectionScreenManager));
        }
        ComponentGroup sectionComponents = new ComponentGroup(
                screenSwitcher, sectionScreens, this, initialArgs, searchFragment, new ActivityAction(28, this));
        SectionFactory sectionFactory = new SectionFactory(sectionComponents, 0, new StateHolder(getFragmentStateStore()));
        Stack sectionStack = new Stack<>();
        SectionProvider sectionProvider = new SectionProvider(sectionFactory, sectionScreens);
        SectionBackStack backStack = new SectionBackStack(
                sectionScreens, (SectionHistory) screenSwitcher.history, sectionStack);
        SectionNavigator navigator = new SectionNavigator(TypeTokens.of(Section.class), sectionProvider, backStack);
        // The navigator reports through two callbacks, one to the screen UI holding the containers
        // and navigation bar and one to this activity.
        navigator.uiCallback = new NavigationCallback(20, screenUi);
        navigator.hostCallback = new NavigationCallback(21, this);
        sectionRouter = new SectionRouter(25, navigator);

        // Main and IO work get separate tasks, each wrapped in its own scope holder; ioScheduler
        // is also kept as a field.
        BaseTask mainScheduler = FeatureUtils.newTask();
        ioScheduler = FeatureUtils.newTask();
        CoroutineScopeHolder mainScope = new CoroutineScopeHolder(mainScheduler);
        CoroutineScopeHolder ioScope = new CoroutineScopeHolder(ioScheduler);

        // This scope follows the activity lifecycle and is cancelled when the lifecycle is
        // destroyed; the photo pick handler, the screen controller and the launch observer all
        // receive it.
        mainPresenter = LifecycleKt.getCoroutineScope(getLifecycle());

        PhotoPicker photoPicker = ScreenFactories.photoPicker(
                getAccountStore(), settings, App.component.getContext());
        new GalleryPickHandler(
                mainPresenter,
                mainScope,
                photoPicker,
                App.component.getContext(),
                analytics,
                PickSource.GALLERY
        );

        ScreenDelegate screenDelegate = ScreenFactories.screenDelegate(
                this,
                getLifecycleHandle(),
                getScreenManager(),
                this,
                App.component.getRemoteSettings().getFeatureFlags(),
                getStateHolder(),
                permissionHelper,
                App.component,
                "MainScreen"
        );
        // Combines activityLauncher with a message prompt built from a string resource.
        ResultLauncher resultLauncher = ScreenFactories.resultLauncher(
                this, activityLauncher, ScreenFactories.messagePrompt(this, 2131821080));
        MainScreenController screenController = new MainScreenController(
                mainPresenter,
                mainScope,
                ioScheduler,
                permissionHelper,
                screenDelegate,
                resultLauncher,
                analytics
        );

        // selectionUi goes to the item listener before its own listener is set; both refer to the
        // same object, so the item listener sees the assignment made two lines below.
        ScreenUi selectionUi = new ScreenUi(11, false);
        navigationView.setOnItemSelectedListener(new ItemSelectedListener(sectionRouter, analytics, selectionUi, 6));
        navigationView.setOnItemReselectedListener(new ItemReselectedListener(29, sectionRouter));
        selectionUi.listener = new SelectionAction(screenController, 0);

        new LaunchObserver(mainPresenter, ioScope, mainScheduler);

        App.component.getStartupAnalyticsHub();

        // Open the section requested by the launching intent.
        if (getIntent().getStringExtra("report_url") != null && !getScreenManager().isStateSaved()) {
            SectionNavigator.open((SectionNavigator) sectionRouter.navigator, Section.VIN_REPORT);
        } else if (getIntent().getBooleanExtra(EXTRA_PROFILE, false) && !getScreenManager().isStateSaved()) {
            SectionNavigator.open((SectionNavigator) sectionRouter.navigator, Section.PROFILE);
        }

        final OnboardsPresenter onboardsPresenter = new OnboardsPresenter(getAccountStore());
        final OnboardingRouter onboardingRouter = new OnboardingRouter(
                getAccountStore(),
                onboardsPresenter,
                new ActivityCallback(this, 1),
                analytics
        );
        ContractLauncher contractLauncher = new ContractLauncher(getAccountStore(), new ResultContract());
        UserSession userSession = App.component.getAccountHolder().userSession();

        OnboardStep ratingStep = App.component.getRatingStep();
        RatingStats ratingStats = App.component.getRatingStats();
        // The session number is read once for each of the three rules that take it.
        int ratingLaunchCount = App.component.getLicenseManager().getSessionNumber();
        // Experiment values are read once here; the casts unbox them, so the rating state must
        // hold a Long and a Boolean.
        long ratingParam = (Long) ((ExperimentValue) ((ExperimentParams) App.component.getRemoteConfig().ratingConfig.primary)
                .secondValue).state.getValue();
        boolean ratingFlag = (Boolean) ((ExperimentParams) App.component.getRemoteConfig().ratingConfig.primary)
                .firstValue.state.getValue();
        CachedValue cachedValue = App.component.getRatingCache();
        RatingOnboardRule ratingRule = new RatingOnboardRule(
                ratingStep, ratingStats, ratingLaunchCount, ratingParam, ratingFlag, cachedValue, mainActivityPrefs);

        PhotoRepository photoRepository = App.component.getPhotoRepository();
        // The same photo variant is read again later for the second tooltip's hint view.
        SearchSource photoVariant = (SearchSource) ((ExperimentValue) ((ExperimentParams) App.component.getRemoteConfig()
                .photoConfig.secondary).secondValue).state.getValue();
        int photoLaunchCount = App.component.getLicenseManager().getSessionNumber();
        long photoParam = (Long) ((ExperimentParams) App.component.getRemoteConfig().photoConfig.secondary)
                .firstValue.state.getValue();
        // The navigation bar is the anchor for both tooltips, which find their target items inside
        // it by id.
        final View bottomBar = navigationView;
        PhotoOnboardRule photoRule = new PhotoOnboardRule(
                photoRepository, photoVariant, photoLaunchCount, photoParam, mainActivityPrefs);

        int timedLaunchCount = App.component.getLicenseManager().getSessionNumber();
        long timedParam = (Long) App.component.getRemoteConfig().promoConfig.primary.state.getValue();
        TimedOnboardRule timedRule = new TimedOnboardRule(
                timedLaunchCount, timedParam, new ActivityCallback(this, 1), mainActivityPrefs);

        Object coordinatorShared = OnboardsCoordinator.shared;
        ScreenManager coordinatorScreenManager = getScreenManager();
        LicenseManager licenseManager = App.component.getLicenseManager();

        OnboardStep ratingDialogStep = new OnboardStep(
                getScreenManager(),
                new LifecycleBoundView(getLifecycleHandle(), new RatingView(this)),
                userSession,
                contractLauncher,
                analytics
        );

        OnboardTooltip firstTooltip = new OnboardTooltip(
                new LifecycleBoundView(getLifecycleHandle(), new HintViewFactory(this)),
                new LifecycleBoundView(getLifecycleHandle(), new AnchoredViewFactory(this, 6, bottomBar)),
                bottomBar.findViewById(2131296818),
                new TooltipAnalytics(analytics, 0)
        );

        OnboardTooltip secondTooltip = new OnboardTooltip(
                new LifecycleBoundView(getLifecycleHandle(), new VariantHintView(this,
                        (SearchSource) ((ExperimentValue) ((ExperimentParams) App.component.getRemoteConfig()
                                .photoConfig.secondary).secondValue).state.getValue())),
                new LifecycleBoundView(getLifecycleHandle(), new AnchoredHintFactory(this, 11, bottomBar)),
                bottomBar.findViewById(2131296805),
                new TooltipAnalytics(analytics, 1)
        );

        ComponentGroup routerComponents = new ComponentGroup(
                new LifecycleBoundView(getLifecycleHandle(), new ActivityViewFactory(17, this)),
                new RouterAction(2, onboardingRouter),
                new OnboardAnalytics(analytics)
        );
        // Session numbers live in the separate onboards_sessions file, while the three rules share
        // main_activity_prefs.
        SessionNumberStore sessionStore = new SessionNumberStore(onboardsSessionsPrefs);

        // The coordinator is not kept in a variable here; it receives the three rules, the rating
        // step, both tooltips, the router components and the session store together.
        new OnboardsCoordinator(
                coordinatorScreenManager,
                licenseManager,
                ratingRule,
                photoRule,
                timedRule,
                userSession,
                ratingDialogStep,
                firstTooltip,
                secondTooltip,
                routerComponents,
                sessionStore
        );
    }

    /** Shows or hides the bottom navigation (BottomNavigationVisibilityController, by keyboard). */
    public void setBottomNavigationVisibility(int visibility) {
        // Looks the view up on every call; the argument goes straight to View.setVisibility, so it
        // takes VISIBLE, INVISIBLE or GONE.
        findViewById(R.id.bottomNavigationView).setVisibility(visibility);
    }
}
