/*
 * A no-argument function whose invoke acts on one plate report for the detail screen, with kind
 * choosing the action. Kind 0 rebuilds the report as a Photo2 carrying its plates and starts the
 * detail activity for it. Every other kind emits the report with a report reason. Every branch
 * then calls notifyChanged on the detail source and returns the shared unit result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class NumberActionTask implements Function0 {
  public final int kind;
  public final EventSource detail;
  public final PlateRecord3 report;

  public NumberActionTask(EventSource detail, PlateRecord3 report, int kind) {
    this.kind = kind;
    this.detail = detail;
    this.report = report;
  }

  @Override
  public final Object invoke() {
    final int kind = this.kind;
    final UnitResult u = UnitResult.INSTANCE;
    PlateRecord3 report = this.report;
    EventSource detail = this.detail;

    switch (kind) {
      case 0:
        {
          DetailRouter router = (DetailRouter) detail.router;
          Context context = ((IntentLauncher2) detail.session).getContext();
          FileCache launcher = (FileCache) detail.cache;
          IntentFactory factory = (IntentFactory) router.intentFactory;
          long id = report.id;
          String number = report.number;
          ArrayList items = report.items;
          // The list is presized from the report's items, and each entry becomes one
          // RussianLicencePlate that keeps the entry id and its letters, digits, series and region
          // parts.
          int capacity = SizeHints.capacity(items, 10);
          ArrayList plates = new ArrayList<>(capacity);
          int size = items.size();
          int i = 0;
          while (i < size) {
            Object item = items.get(i);
            i++;
            PlateEntry entry = (PlateEntry) item;
            int entryId = entry.id;
            PlateParts parts = entry.parts;
            String letters = parts.letters;
            String digits = parts.digits;
            String series = parts.series;
            String region = parts.region;
            PlateData data = new PlateData(letters, digits, series, region);
            plates.add(new RussianLicencePlate(entryId, data));
          }
          String region = report.region;
          String country = report.country;
          long timestamp = report.timestamp;
          // The report number fills three consecutive arguments; the plates built above, region,
          // country and timestamp follow, and the screen mode is DETAIL.
          launcher.startActivity((Intent) factory.invoke(context,
              new Photo2(id, null, number, number, number, 0, 0, plates, -1, null, null, null, region, country, timestamp), ScreenMode.DETAIL));
          detail.notifyChanged();
          return u;
        }
      case 1:
        detail.emit(report, ReportReason.FAKE_PHOTO);
        detail.notifyChanged();
        return u;
      case 2:
        detail.emit(report, ReportReason.ABUSE);
        detail.notifyChanged();
        return u;
      case 3:
        detail.emit(report, ReportReason.COPYRIGHT);
        detail.notifyChanged();
        return u;
      case 4:
        detail.emit(report, ReportReason.FOREIGN_NUMBER);
        detail.notifyChanged();
        return u;
      default:
        detail.emit(report, ReportReason.FACE_ON_PHOTO);
        detail.notifyChanged();
        return u;
    }
  }
}
