package unnamed;

import com.google.gson.Gson;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * constructor.
 */
public final class ReportRepository {
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  public Object analytics;
  public Object jobFactory;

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

  /** Only a photo the server gave an id can be removed. */
  public static boolean isValid(long photoId) {
    return photoId > 0;
  }

  public void removePhoto(long photoId) {
    PhotoRemoveMethod method = new PhotoRemoveMethod(((DeviceInfo) secondary).getDeviceId(), String.valueOf(photoId));
    ((FileCache2) tertiary).execute(AppController.execute((AppController) primary, method));
  }

  public ArrayList fetchReports(int page) {
    String sourceValue = ((ValueSource) ((ProviderHolder) tertiary).name).value();
    String cookie = ((DispatcherSet) secondary).getToken();
    // A null token fails here, before any request is built.
    cookie.getClass();
    GetReportsMethod method = new GetReportsMethod(page, sourceValue, cookie);
    HttpResult execute = AppController.executeRequest((AppController) primary, method);
    DromResponse model = (ReportsNetworkModel) ((FileCache2) analytics).execute(execute);
    // A response that failed to parse yields null rather than an empty list.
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
      // createdAt is in seconds and is formatted in the default time zone. Example: 86400 gives
      // 02.01.1970 in UTC.
      String checkTime = new SimpleDateFormat("dd.MM.yyyy")
              .format(new Date(TimeUnit.SECONDS.toMillis(report.getCreatedAt())));
      checkTime.getClass();
      String imageUrl = report.getPhotoUrl();
      String reportUrl = report.getReportUrl();
      copy.add(new Report(joinToString, vin, checkTime, imageUrl, reportUrl));
    }

    return (ArrayList) collection;
  }

  /**
   * Synchronized so a forced refresh and a cache read cannot interleave.
   */
  public synchronized List getReports2(boolean forceUpdate) {
    if (!forceUpdate) {
      // Without forceUpdate a non-empty cache is returned as is, and only an empty cache triggers
      // a network call.
      if (!((LoadingHolder) jobFactory).getCachedReports().isEmpty())
        return ((LoadingHolder) jobFactory).getCachedReports();
    }

    ArrayList movies = fetchReports(1);
    LoadingHolder store = (LoadingHolder) jobFactory;
    SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
    // The fresh page 1 replaces the stored JSON under one key.
    sharedPreferences.edit()
            .putString("report_prefs_key", ((Gson) store.jsonConverter).toJson(movies))
            .apply();

    // Fewer than 20 reports marks page 1 as the last page. Example: 19 reports are last, 20 are
    // not.
    Page easyPage = new Page(1, movies.size() < 20);
    ((LoadingHolder) jobFactory).savePage(easyPage);
    // The cached list is returned, not the fetched one, so callers always see what was stored.
    return ((LoadingHolder) jobFactory).getCachedReports();
  }
}
