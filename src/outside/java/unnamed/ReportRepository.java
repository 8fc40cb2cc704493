/*
 * Holds five untyped references whose meaning depends on which constructor built the object; each
 * method casts them to one constructor's types. The constructors wire unrelated pieces: plate
 * result permissions, a VIN field, a survey gate, a poll banner, photo search parts, scan
 * producers and a drawable's asset lookup. get builds a ReportSession from five providers, and
 * showError sends an analytics event. saveHiddenBulletinUserGroup opens the NPS survey with a
 * one-entry JSON map and then resets two counters. checkSurvey dismisses the survey or asks the
 * second source, depending on the NPS model.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norlavia.android.survey.data.nps.NpsModel;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.vin.nativescreen.model.Data;
import ru.mibevia.numbers.vin.nativescreen.model.Report;
import ru.mibevia.numbers.vin.nativescreen.model.ReportNetwork;
import ru.mibevia.numbers.vin.nativescreen.model.ReportsNetworkModel;
import ru.mibevia.numbers.vin.nativescreen.network.GetReportsMethod;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

public final class ReportRepository implements ClickBinder, Loader, AppStartup {
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object analytics;
  public Object jobFactory;

  /**
   * Plate result wiring: requests this device's required storage permissions plus the camera,
   * shows the region view per a saved flag, and sets a click listener into the result view's
   * subtitle slot.
   */
  public ReportRepository(
          ViewStateHolder2 scanAnimation,
          PlateResultView countryView,
          ComponentHolder3 permissionProxy,
          TypedDelegate searchNumberProperty,
          RequestFactory2 rxPermissions) {
    this.primary = scanAnimation;
    this.secondary = countryView;
    this.tertiary = permissionProxy;
    analytics = searchNumberProperty;
    ArrayList perms = new ArrayList(2);
    String[] storagePermissions = PermissionUtils.getRequired();
    // With no storage permissions returned, only CAMERA is requested; with two, the array holds
    // those two followed by CAMERA.
    if (storagePermissions.length > 0) {
      perms.ensureCapacity(perms.size() + storagePermissions.length);
      Collections.addAll(perms, storagePermissions);
    }

    perms.add("android.permission.CAMERA");
    jobFactory = rxPermissions.createQuery((String[]) perms.toArray(new String[perms.size()]));

    Object showRegionTitlePref = searchNumberProperty.target;
    BooleanPref pref = (BooleanPref) showRegionTitlePref;
    Object isShowRegionTitle = pref.getValue(pref.defaultValue);
    isShowRegionTitle.getClass();
    View regionView = (View) countryView.regionView;
    if ((Boolean) isShowRegionTitle) {
      regionView.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the region view's space in the layout, unlike GONE.
      regionView.setVisibility(View.INVISIBLE);
    }

    // DispatchAction reads this slot as the optional action it runs after removing a photo.
    countryView.subtitleView = new ItemClickListener(this, 0);
  }

  /**
   * True while less than two hours of milliseconds have passed since timestamp: one hour ago gives
   * true, exactly two hours false, and a future timestamp gives a negative gap and so true.
   */
  public static boolean isCacheFresh(long timestamp) {
    long TWO_HOURS = 2 * 60 * 60 * 1000;
    return TWO_HOURS > System.currentTimeMillis() - timestamp;
  }

  /**
   * Each field is a provider queried at call time, so every call builds a new ReportSession from
   * the providers' current values.
   */
  @Override
  public Object get() {
    Executor workExecutor = (Executor) ((DataSource) primary).get();
    ReportPolicy reportPolicy = (ReportPolicy) ((DataSource) secondary).get();
    NumberPlateScreenController scanContext = (NumberPlateScreenController) ((PhotoStatsStore) tertiary).get();
    SurveyPolicy surveyPolicy = (SurveyPolicy) ((DataSource) analytics).get();
    SurveyPolicy branchPolicy = (SurveyPolicy) ((DataSource) jobFactory).get();
    return new ReportSession(workExecutor, reportPolicy, scanContext, surveyPolicy, branchPolicy);
  }

  /**
   * Sends an event built from a fixed resource id and the given error code, with the remaining
   * fields null.
   */
  public void showError(int error) {
    ((AnalyticsDispatcher) analytics).dispatch(new AnalyticsEvent(
            Integer.valueOf(2131821307),
            Integer.valueOf(error),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            4092
    ));
  }

  /**
   * The user group id is read from the remote config each call and sent to the survey as a
   * one-entry JSON map.
   */
  public void saveHiddenBulletinUserGroup() {
    JsonConverterFactory jsonConverterFactory = (JsonConverterFactory) this.primary;
    Integer userGroupId = ((BulletinRemoteConfigData) ((PropertyReference) secondary).get()).userGroupId;
    Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("HiddenBulletinUserGroupId", userGroupId)};

    HashMap hashMap = new HashMap(1);
    Map.Entry entry = entries[0];
    Object key = entry.getKey();
    Objects.requireNonNull(key);
    Object value = entry.getValue();
    // A config without a user group id throws NullPointerException here, before the survey opens.
    Objects.requireNonNull(value);
    if (hashMap.put(key, value) == null) {
      // The map is made unmodifiable before it is serialised.
      Map map = Collections.unmodifiableMap(hashMap);
      String params = jsonConverterFactory.toJson(map);
      ((PlateSearchPresenter) tertiary).openNpsSurvey(params);
      BackgroundError surveyManager =
              (BackgroundError) ((AlbumPresenter) analytics).storage;
      // Both counters are reset to 0 only after the survey has been opened.
      HashUtils.resetInt((SharedPreferences) surveyManager.preferences, "recognized_uploaded_photo_count", 0);
      HashUtils.resetInt((SharedPreferences) surveyManager.preferences, "non_empty_plate_search_count", 0);
    } else {
      CoroutineMarker.throwDuplicate(key, "duplicate key: ");
    }
  }

  @Override
  public void checkSurvey() {
    // The survey is dismissed whenever the NPS model is null; otherwise the
    // second source is queried.
    if ((NpsModel) tertiary == null) {
      ((ErrorHandler) analytics).report(new IllegalStateException("NpsModel is null!"));
      ((IntentLauncher2) ((SurveySource) primary).get()).dismiss();
    } else {
      ((SurveySource) jobFactory).get();
    }
  }

  /**
   * Stores the five values in order, with no checks.
   */
  public ReportRepository(Object o, Object o2, Object o3, Object o4, Object o5) {
    this.primary = o;
    this.secondary = o2;
    this.tertiary = o3;
    this.analytics = o4;
    this.jobFactory = o5;
  }

  /**
   * VIN field wiring: the outer view and the button get ClickHandler cases 0 and 1, and the field
   * gets three input filters.
   */
  public ReportRepository(View view, EditText editText, Button button, View offerTextView, ServiceHolder3 textWatcher) {
    this.primary = editText;
    this.secondary = offerTextView;
    this.tertiary = textWatcher;

    view.setOnClickListener(new ClickHandler(this, 0));

    button.setOnClickListener(new ClickHandler(this, 1));

    InputFilter lengthFilter = new InputFilter.LengthFilter(17);
    InputFilter allCaps = new InputFilter.AllCaps();
    InputFilter plateFilter = new PlateFilter();
    // Filters run in array order: input is cut to 17 characters, upper-cased, then passed to
    // PlateFilter.
    editText.setFilters(new InputFilter[]{lengthFilter, allCaps, plateFilter});
  }

  /**
   * Layout read by checkSurvey: primary and jobFactory the two sources, tertiary the NPS model,
   * analytics the error handler, which alone is null-checked up front.
   */
  public ReportRepository(SurveySource surveyPresenter, String sku, NpsModel npsModel, ErrorHandler analytics, SurveySource billingEventReporter) {
    analytics.getClass();

    this.primary = surveyPresenter;
    this.secondary = sku;
    this.tertiary = npsModel;
    this.analytics = analytics;
    jobFactory = billingEventReporter;
  }

  /**
   * Poll banner wiring: jobFactory becomes a Boolean flag stored under
   * "targetPollBannerAnalyticsSent" that starts false.
   */
  public ReportRepository(SettingsStore reportStorage, ImageDecoder bundleRepository, ProviderHolder timeProviderHolder, ProgressHolder keyValueStore, AnalyticsDispatcher analyticsReport) {
    reportStorage.getClass();
    timeProviderHolder.getClass();

    this.primary = bundleRepository;
    this.secondary = timeProviderHolder;
    this.tertiary = keyValueStore;
    this.analytics = analyticsReport;

    this.jobFactory = new BundleProperty("targetPollBannerAnalyticsSent", Boolean.FALSE, reportStorage, 0);

    ((ViewStateHolder) bundleRepository.delegate).attach(new ViewCallback(8, this));
  }

  public ReportRepository(PhotoPickerHelper permissionPresenter, AnalyticsDispatcher analytics,
                          LicenseManager linkParser, SharedPreferences sharedPreferences) {
    permissionPresenter.getClass();
    analytics.getClass();
    linkParser.getClass();
    sharedPreferences.getClass();

    this.primary = permissionPresenter;
    this.secondary = analytics;
    this.tertiary = linkParser;

    Object nextPromptVersionPref = new BooleanPref(
            sharedPreferences, "lastSendInSession", -5, 2);
    this.analytics = nextPromptVersionPref;

    this.jobFactory = RuntimeUtils.singletonListOf(Defaults.ENTRY.VALUE);
  }

  /**
   * Builds photo search parts around one repository: a progress holder over a CompositeDelegate
   * with a counter at 1, a Dispatcher over a TypedDelegate, and a MessageSender.
   */
  public ReportRepository(PhotoSearchRepository messagesModel, RemoteConfigValue messageBodyBuilder) {
    this.jobFactory = new Object();
    this.primary = messageBodyBuilder;

    CompositeDelegate progressManager = new CompositeDelegate(messagesModel);
    ProgressHolder searchCounter = new ProgressHolder();
    searchCounter.source = progressManager;
    searchCounter.counter = new ProgressCounter(1);
    this.secondary = searchCounter;

    TypedDelegate plateProgress = new TypedDelegate(6, messagesModel);
    Object plateProgress2 = new Dispatcher(plateProgress);
    this.tertiary = plateProgress2;

    Object recognizeLogger = new MessageSender(22);
    this.analytics = recognizeLogger;
  }

  public ReportRepository(Context context, ScriptContext networkContext) {
    // Each producer gets the application context, checked non-null, and the network context; the
    // three differ only by their last argument, 0, 1 or 2.
    Object mainScan = new TaskProducer(Objects.requireNonNull(context.getApplicationContext()), networkContext, 0);
    Object photoScan = new TaskProducer(Objects.requireNonNull(context.getApplicationContext()), networkContext, 1);
    Context schedulerContext = context.getApplicationContext();
    schedulerContext.getClass();
    String value = TextConstants.VALUE;
    Object saveDir = new FileStore(schedulerContext, networkContext);
    Object remoteConfigScan = new TaskProducer(Objects.requireNonNull(context.getApplicationContext()), networkContext, 2);
    this.primary = context;
    this.secondary = mainScan;
    this.tertiary = photoScan;
    analytics = saveDir;
    jobFactory = remoteConfigScan;
  }

  /**
   * Image assets are reachable only through a View's context. For any other callback the
   * constructor logs a warning and leaves analytics without an AssetManager. jobFactory keeps
   * ".ttf" as the default font extension.
   */
  public ReportRepository(Drawable.Callback context) {
    String defaultFontExtension = ".ttf";
    this.primary = new AnimationCache();
    this.secondary = new HashMap();
    this.tertiary = new HashMap();
    jobFactory = defaultFontExtension;

    if (!(context instanceof View)) {
      Logger3.warn("LottieDrawable must be inside of a view for images to work.");
      analytics = null;
      return;
    }

    analytics = ((View) context).getContext().getAssets();
  }
}
