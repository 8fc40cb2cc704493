/*
 * Serves the car widget's saved look from SharedPreferences: two frame colors, a frame and an
 * environment, each read through a preference wrapper, with change listeners kept in an
 * insertion-ordered set. It also fetches the first page of VIN check reports over the network and
 * turns each into a display Report with a formatted date. getReports2 stores that page through a
 * LoadingHolder and marks it with a Page. It answers from the cache unless forced or the cache is
 * empty, and falls back to the cache when the fetch fails. A third path removes a plate photo by
 * its server id.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.SharedPreferences;
import android.graphics.Color;

import carsettings.CarFrame;
import carsettings.CarState;
import carsettings.CarWidgetRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.network.response.DromResponse;
import ru.mibevia.numbers.photo.remove.api.PhotoRemoveMethod;
import ru.mibevia.numbers.vin.nativescreen.model.Data;
import ru.mibevia.numbers.vin.nativescreen.model.Report;
import ru.mibevia.numbers.vin.nativescreen.model.ReportNetwork;
import ru.mibevia.numbers.vin.nativescreen.model.ReportsNetworkModel;
import ru.mibevia.numbers.vin.nativescreen.network.GetReportsMethod;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

/**
 * The five untyped fields mean different things for each constructor. Each method casts them to
 * what one particular constructor stored, so a method used on an instance built another way throws
 * ClassCastException. The photo removal of the plate edit screen is built by the second
 * constructor, the car widget's saved look (CarWidgetRepository) by the SharedPreferences one.
 */
public final class ReportRepository implements CarWidgetRepository {
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  /**
   * The second and last constructors leave analytics and jobFactory null.
   */
  public Object analytics;
  public Object jobFactory;

  /**
   * Report-list wiring: primary the API client, secondary the token source, tertiary the holder
   * whose name yields the source value, analytics the response parser, jobFactory the report
   * cache; four arguments are null-checked through getClass.
   */
  public ReportRepository(AppController appController, DispatcherSet webStorage, ProviderHolder rep, FileCache2 requestFactory, LoadingHolder store) {
    appController.getClass();
    webStorage.getClass();
    rep.getClass();
    store.getClass();
    this.primary = appController;
    this.secondary = webStorage;
    this.tertiary = rep;
    this.analytics = requestFactory;
    jobFactory = store;
  }

  /**
   * The plate edit screen's photo removal: primary the API client, secondary the device info whose
   * id the request carries, tertiary the response reader (a refusal throws).
   */
  public ReportRepository(AppController appController, DeviceInfo deviceInfo, FileCache2 response) {
    this.primary = appController;
    this.secondary = deviceInfo;
    this.tertiary = response;
  }

  /**
   * The set in jobFactory keeps listeners in the order they were added and holds a listener added
   * twice only once.
   */
  public ReportRepository(SharedPreferences sharedPreferences) {
    this.primary = new BooleanPref(sharedPreferences, "selected_start_frame_color", Color.parseColor("#E6E6F4"), 2);
    this.secondary = new BooleanPref(sharedPreferences, "selected_end_frame_color", Color.parseColor("#CFD2FF"), 2);
    this.tertiary = new EnumPreference(sharedPreferences, "selected_car_frame", CarFrame.class, CarFrame.A);
    analytics = new EnumPreference(sharedPreferences, "selected_car_environment", CarState.class, CarState.NONE);
    jobFactory = new LinkedHashSet();
  }


  /**
   * Falls back to the preference's own default, which is CarFrame.A when built here; a null read
   * throws NullPointerException at getClass instead of returning null.
   */
  public CarFrame getSelectedCar() {
    Object selectedCarFrame = this.tertiary;
    EnumPreference selectedCarFrame2 = (EnumPreference) selectedCarFrame;
    Object frame = selectedCarFrame2.read(selectedCarFrame2.defaultValue);
    frame.getClass();
    return (CarFrame) frame;
  }

  /**
   * The stored value comes back as an Object and is unboxed through Number; a null read throws
   * NullPointerException before unboxing.
   */
  public int getEndFrameColor() {
    Object endFrameColor = this.secondary;
    BooleanPref color = (BooleanPref) endFrameColor;
    Object color2 = color.get(color.defaultValue);
    color2.getClass();
    return ((Number) color2).intValue();
  }

  /**
   * Same read as the end color, on the start color preference.
   */
  public int getStartFrameColor() {
    Object startFrameColor = this.primary;
    BooleanPref color = (BooleanPref) startFrameColor;
    Object color2 = color.get(color.defaultValue);
    color2.getClass();
    return ((Number) color2).intValue();
  }

  /** The car widget's frame, saved, and the change listeners told. */
  public void saveFrame(CarFrame frame) {
    ((EnumPreference) tertiary).put(frame);
    notifyChanged();
  }

  /** Tells the car widget's change listeners, in the order they were added. */
  public void notifyChanged() {
    // Iterating a copy lets a listener add or remove listeners during invoke without a
    // ConcurrentModificationException on the set.
    Iterator listeners = new ArrayList((LinkedHashSet) jobFactory).iterator();
    while (listeners.hasNext()) {
      ((Function0) listeners.next()).invoke();
    }
  }

  @Override
  public int primaryColor() {
    // The widget's primary color is the start frame color.
    return getStartFrameColor();
  }

  @Override
  public int secondaryColor() {
    // The widget's secondary color is the end frame color.
    return getEndFrameColor();
  }

  @Override
  public CarFrame frame() {
    return getSelectedCar();
  }

  @Override
  public CarState state() {
    // Falls back to CarState.NONE when built here; unlike frame(), a null read is returned as null
    // rather than throwing.
    return (CarState) ((EnumPreference) analytics).read(((EnumPreference) analytics).defaultValue);
  }

  @Override
  public void addChangeListener(Function0<Unit> listener) {
    ((LinkedHashSet) jobFactory).add(listener);
  }

  @Override
  public void removeChangeListener(Function0<Unit> listener) {
    ((LinkedHashSet) jobFactory).remove(listener);
  }

  /** Only a photo the server gave an id can be removed. */
  public static boolean isValid(long photoId) {
    // For example 0 and -3 give false, 1 gives true.
    return photoId > 0;
  }

  public void removePhoto(long photoId) {
    // The id is sent as decimal text, so 42 becomes "42"; the request runs through the API client
    // and its result goes to the response reader.
    PhotoRemoveMethod method = new PhotoRemoveMethod(((DeviceInfo) secondary).getDeviceId(), String.valueOf(photoId));
    ((FileCache2) tertiary).execute(AppController.execute((AppController) primary, method));
  }

  /**
   * Returns one Report per network report, in server order, or null when the parser yields no
   * model.
   */
  public ArrayList fetchReports(int page) {
    String sourceValue = ((ValueSource) ((ProviderHolder) tertiary).name).value();
    String cookie = ((DispatcherSet) secondary).getToken();
    // A missing token throws NullPointerException here, before any request is sent.
    cookie.getClass();
    GetReportsMethod method = new GetReportsMethod(page, sourceValue, cookie);
    HttpResult execute = AppController.executeRequest((AppController) primary, method);
    DromResponse model = (ReportsNetworkModel) ((FileCache2) analytics).execute(execute);
    // A null return is how getReports2 learns that the fetch failed.
    if (model == null) {
      IdGenerator.log("ReportRepository: parse error!");
      return null;
    }

    List list = ((Data) model.data).getReports();

    Iterator iterator = ((Iterable) list).iterator();
    // ListUtils.sizeOrDefault only sizes the result; every report is still converted.
    Collection collection = new ArrayList(ListUtils.sizeOrDefault(list, 10));
    while (iterator.hasNext()) {
      ReportNetwork report = (ReportNetwork) iterator.next();
      Collection copy = collection;
      String joinToString = ConstraintWidgetUtils.join(report.getTitle(), ", ", report.getYear());
      String vin = report.getVin();
      // createdAt is in seconds since the epoch, scaled to milliseconds for Date, then formatted
      // as day.month.year in the device's default time zone.
      String checkTime = new SimpleDateFormat("dd.MM.yyyy")
              .format(new Date(TimeUnit.SECONDS.toMillis(report.getCreatedAt())));
      checkTime.getClass();
      String imageUrl = report.getPhotoUrl();
      String reportUrl = report.getReportUrl();
      copy.add(new Report(joinToString, vin, checkTime, imageUrl, reportUrl));
    }

    // The collection was created as an ArrayList, so this cast holds.
    return (ArrayList) collection;
  }

  /**
   * Synchronized so two callers cannot fetch and overwrite the cache at once. Without forceUpdate,
   * a non-empty cache is returned with no network call. An empty cache or a forced update fetches
   * page 1, and a failed fetch returns whatever is cached, possibly an empty list.
   */
  public synchronized List getReports2(boolean forceUpdate) {
    if (!forceUpdate) {
      if (!((LoadingHolder) jobFactory).getCachedReports().isEmpty())
        return ((LoadingHolder) jobFactory).getCachedReports();
    }

    ArrayList movies = fetchReports(1);
    if (movies == null) {
      return ((LoadingHolder) jobFactory).getCachedReports();
    }
    LoadingHolder store = (LoadingHolder) jobFactory;
    SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
    // Replaces the whole cached list under "report_prefs_key"; apply updates the in-memory
    // preferences at once and writes to disk in the background.
    sharedPreferences.edit()
            .putString("report_prefs_key", ((Gson) store.jsonConverter).toJson(movies))
            .apply();

    // The second Page argument is true when fewer than 20 reports came back: 12 gives true, 20
    // gives false.
    Page easyPage = new Page(1, movies.size() < 20);
    ((LoadingHolder) jobFactory).savePage(easyPage);
    // The caller gets the list as read back from the cache, not the freshly fetched one.
    return ((LoadingHolder) jobFactory).getCachedReports();
  }

  /**
   * Feedback screen wiring sets only three fields; analytics and jobFactory stay null.
   */
  public ReportRepository(FeedbackActivity feedbackActivity, AppContext permissionHelper, LifecycleCleaner feedbackClickListener) {
    this.primary = feedbackActivity;
    this.secondary = permissionHelper;
    this.tertiary = feedbackClickListener;
  }
}
