package ru.mibevia.numbers.feedback.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.util.LinkedList;
import java.util.Objects;

import unnamed.AccountStore;
import unnamed.ActivityAction;
import unnamed.ActivityContext;
import unnamed.CacheHolder;
import unnamed.CarPlate;
import unnamed.ConfigAction;
import unnamed.ConfigPresenter;
import unnamed.ConfigProvider;
import unnamed.DeepLinks;
import unnamed.DefaultAccountStore;
import unnamed.DefaultHandler;
import unnamed.DeviceIdProvider;
import unnamed.DeviceInfo;
import unnamed.DialogFactory;
import unnamed.Dialogs;
import unnamed.Dispatcher;
import unnamed.ErrorLogger;
import unnamed.EventSource;
import unnamed.FeedbackBuilder;
import unnamed.FeedbackBuilderFactory;
import unnamed.FeedbackController;
import unnamed.FeedbackCreator;
import unnamed.FeedbackDependencies;
import unnamed.FeedbackParam;
import unnamed.FeedbackRequest;
import unnamed.FeedbackScope;
import unnamed.FeedbackSender;
import unnamed.FeedbackToolbarPresenter;
import unnamed.FeedbackViewBinder;
import unnamed.Injector;
import unnamed.LifecycleHolder;
import unnamed.MessageTemplate;
import unnamed.ParentFragment;
import unnamed.PlateStorageHolder;
import unnamed.ProfileCollector;
import unnamed.ReportCause;
import unnamed.ResultChannel;
import unnamed.RuStoreReviewHelper;
import unnamed.StorageRequestHandler;
import unnamed.StringUtils;
import unnamed.TypeReflector;
import unnamed.ViewHolderState;
import unnamed.ViewHolderStateFactory;

/**
 * Feedback screen. The intent extras decide the form: a photo, else a search URL, plus an optional
 * report cause.
 */
public final class FeedbackActivity extends ParentFragment {
    public static final int STABLE = 0;

    private static final int INITIAL_STATE = 0;

    public FeedbackActivity() {
        super(TypeReflector.of(FeedbackScope.class));
    }

    /**
     * A missing scope is reported through ErrorLogger.throwIllegalState with a message naming
     * FeedbackScope.
     */
    public final FeedbackScope getFeedbackScope() {
        FeedbackScope scope = (FeedbackScope) scope_;
        if (scope == null) {
            ErrorLogger.throwIllegalState("FeedbackScope is null!");
        }
        return scope;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The whole setup is wrapped so that checked exceptions, such as one from getPackageInfo,
        // leave through rethrow with their original type.
        try {
            super.onCreate(savedInstanceState);
            setContentView(getFeedbackScope().getContentLayout());
            Intent intent = getIntent();
            FeedbackRequest photoModel = (FeedbackRequest) intent.getParcelableExtra("photo_model_tag");
            String searchUrl = getIntent().getStringExtra("search_url_tag");
            // An absent extra, or one of any other type, leaves reportCause null and selects the
            // generic form.
            Object object = getIntent().getSerializableExtra("report_cause");

            ReportCause reportCause = null;
            if (object instanceof ReportCause) {
                reportCause = (ReportCause) object;
            }

            FeedbackScope scope = getFeedbackScope();
            ParentFragment activity = scope.activity;
            FeedbackCreator creator = scope.creator;
            // The creator is built once and stored on the scope. Later screens reuse it, with its
            // Resources and device info.
            if (creator == null) {
                ActivityContext context = scope.host;
                // An unset host falls back to the scope's activity. The context and the activity
                // used for package info both come from it afterwards.
                if (context == null) {
                    scope.host = activity;
                    context = activity;
                }
                ParentFragment host = scope.host;
                if (host != null) {
                    activity = host;
                } else {
                    scope.host = activity;
                }
                // This throws a checked exception if the package name is unknown. It propagates
                // unwrapped via rethrow.
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                DeviceIdProvider deviceIdProvider = scope.deviceIdProvider;
                String versionName = packageInfo.versionName;
                String appVersion = versionName + " (" + versionName + ")";
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                // Manufacturer and model are passed with ";" between them.
                String device = StringUtils.concat(Build.MANUFACTURER, ";", Build.MODEL);
                String deviceId = deviceIdProvider.getId();
                DeviceInfo deviceInfo = new DeviceInfo(appVersion, sdkVersion, device, deviceId);
                FeedbackBuilderFactory builderFactory = new FeedbackBuilderFactory(deviceInfo, context);
                Resources resources = context.getResources();
                creator = scope.creator = new FeedbackCreator(builderFactory, resources);
            }
            Resources res = (Resources) creator.resources;
            FeedbackBuilder builder = (FeedbackBuilder) ((FeedbackBuilderFactory) creator.builderFactory).invoke();
            // This is the builder's own list, so fields added below change the builder that the
            // configuration receives.
            LinkedList fields = builder.fields;

            // A photo takes precedence. The search URL is attached only when no photo model was
            // passed. The photo id is sent as a decimal string.
            if (photoModel != null) {
                String photoUrl = photoModel.url;
                builder.addParam(new FeedbackParam("photoId", String.valueOf(photoModel.id)));
                builder.addParam(new FeedbackParam("photoUrl", photoUrl));
            } else if (searchUrl != null) {
                builder.addParam(new FeedbackParam("searchUrl", searchUrl));
            }

            FeedbackConfiguration configuration;
            // A cause adds a prefilled cause field, a fixed subject and the cause as a selected
            // value. Email and phone inputs are turned off in both branches.
            if (reportCause != null) {
                String causeTitle = res.getString(reportCause.titleRes);
                CarPlate causeField = new CarPlate(0, res.getString(2131820742), causeTitle);
                CarPlate causeField2 = causeField;
                causeField2.text = causeTitle;
                builder.emailEnabled = false;
                builder.phoneEnabled = false;
                fields.add(causeField2);

                builder.subject = res.getString(2131820722);
                builder.selectedValues.add(causeTitle);
                configuration = new FeedbackConfiguration(builder, INITIAL_STATE);

            } else {
                String adTitle = res.getString(2131820731);
                String adDescription = res.getString(2131820732);
                builder.emailEnabled = false;
                builder.phoneEnabled = false;
                fields.add(new CarPlate(adTitle, adDescription));
                configuration =
                        new FeedbackConfiguration(builder, INITIAL_STATE);
            }

            ConfigPresenter configPresenter = getConfigPresenter();
            Dispatcher dispatcher = getDispatcher();
            ConfigProvider configProvider = getFeedbackScope().configProvider;
            DialogFactory dialogFactory = getDialogFactory();
            ResultChannel channel = resultChannel;
            ViewHolderState viewHolderState = ViewHolderStateFactory.create(this, configPresenter, dispatcher, this,
                    configProvider, dialogFactory, channel, getFeedbackScope().stateSaver, "FeedbackActivity");
            Dialogs dialogs = new Dialogs(13, viewHolderState);
            AccountStore accountStore = getAccountStore();
            DialogFactory controllerDialogFactory = getDialogFactory();
            PlateStorageHolder storageHolder =
                    new PlateStorageHolder((DefaultAccountStore) accountStore, dialogs, controllerDialogFactory);
            CacheHolder cacheHolder = new CacheHolder(this);
            RecyclerView recyclerView = (RecyclerView) this.findViewById(2131296722);
            Injector widgetInjector = this.getInjector("feedback_widget");
            FeedbackViewBinder viewBinder =
                    new FeedbackViewBinder(recyclerView, cacheHolder, configuration, widgetInjector);
            Toolbar toolbar = (Toolbar) this.findViewById(2131297124);
            toolbar.setTitle("\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u0441\u0432\u044f\u0437\u044c");
            FeedbackToolbarPresenter toolbarPresenter = new FeedbackToolbarPresenter(toolbar, this);
            // The toolbar presenter is registered with the menu host so that toolbar menu events
            // reach it.
            getMenuHost().register(toolbarPresenter);
            DeepLinks quitDialog = new DeepLinks(this,
                    this.getInjector("feedback_quit_dialog_midget"),
                    this.getConfigPresenter()
            );
            Injector progressInjector = this.getInjector("feedback_progress_dialog_midget");
            ConfigPresenter progressPresenter = this.getConfigPresenter();
            RuStoreReviewHelper progressDialog = new RuStoreReviewHelper(this, this.getString(2131820710));
            EventSource progressSource = new EventSource(progressInjector, progressPresenter, progressDialog);
            PlateStorageHolder scopeStorage = getFeedbackScope().plateStorageHolder;
            LifecycleHolder holder = this.lifecycleHolder;
            StorageRequestHandler requestHandler = new StorageRequestHandler(scopeStorage, holder);
            FeedbackSender sender = (FeedbackSender) getFeedbackScope().senderLazy.getValue();
            new DefaultHandler(28);
            ConfigAction configAction = new ConfigAction(getFeedbackScope().configProvider, 7);
            ActivityAction action = new ActivityAction(this, configAction);
            FeedbackDependencies dependencies = new FeedbackDependencies();
            dependencies.requestHandler = requestHandler;
            dependencies.sender = sender;
            dependencies.action = action;

            // requireNonNull fails here, before any listener is attached, when no parent lookup is
            // available.
            FeedbackController controller = new FeedbackController(
                    dependencies,
                    Objects.requireNonNull(getParentLookup()),
                    storageHolder,
                    viewBinder,
                    toolbarPresenter,
                    quitDialog,
                    progressSource,
                    getInjector("feedback_controller"),
                    configuration, cacheHolder,
                    this.getDialogsHost()
            );

            // The listener gets the same cause and photo that the form was built from.
            controller.listener = new PlateStorageHolder(this, reportCause, photoModel, 16, false);
            MessageTemplate imageData = new MessageTemplate(
                    2131820730,
                    getFeedbackScope().attachmentSource, holder,
                    null
            );

            new ProfileCollector(imageData, scopeKind, getContentResolver());
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, not wrapped, so its type and stack trace survive.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions (such as from getPackageInfo) pass through onCreate undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
