/*
 * Runs one of two plate actions on a SearchFeatureHub, chosen by kind, and returns
 * UnitValue.instance. Kind 0 makes the argument plate the selected plate, showing a dialog first
 * when it differs from the current one. Any other kind takes a CarSearchQuery. If the external
 * search app is installed, it posts a message and opens that app's search URI for the make, model
 * and year. Otherwise it posts another message and launches a share intent for that app.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Collections;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateActionHandler implements ThrowingFunction {

    public final int kind;
    public final SearchFeatureHub presenter;

    public PlateActionHandler(SearchFeatureHub presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.instance;
        SearchFeatureHub hub = this.presenter;
        switch (kind) {
            case 0:
                PlateData plate = (PlateData) arg;
                // getClass serves as a null check, so a null argument throws NullPointerException
                // before any state changes.
                plate.getClass();
                BundleProperty selected = (BundleProperty) hub.pendingQueue;
                // When no value is set, this reads the property's default.
                PlateData current = (PlateData) selected.valueOrDefault(selected.defaultValue);
                // The dialog shows only on a real change; picking the current plate again stays
                // silent.
                if (!current.equals(plate)) {
                    // The dialog gets the plate text passed through CyrillicTranslit.toLatin under
                    // the key Carplate.
                    Map mapSingleton = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(plate.toString()));
                    mapSingleton.getClass();
                    SearchFeatureHub.showErrorDialog(hub, 2131821216, mapSingleton);
                }
                // Stored in every case, including when equal, so the property always holds the
                // last plate passed in.
                selected.value = plate;
                return unit;
            default:
                CarSearchQuery payload = (CarSearchQuery) arg;
                payload.getClass();
                MultiRoleHolder multiRole = (MultiRoleHolder) hub.settings;
                PackageChecker checker = (PackageChecker) multiRole.tertiary;
                ExternalApp remoteUi = ExternalApps.searchApp;
                // The package check picks between opening the app directly and the share fallback
                // below.
                if (checker.isPackageInstalled(remoteUi.packageName)) {
                    PlateData data = payload.plateData;
                    Map mapSingleton2 = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(data.toString()));
                    mapSingleton2.getClass();
                    MultiRoleHolder.postMessage(multiRole, 2131821239, mapSingleton2);
                    ContextHost launcher = (IntentLauncher2) multiRole.primary;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri dromSearch = Uri.parse("dromauto://search");
                    Uri.Builder builder = dromSearch.buildUpon();
                    // For makeId 5 and modelId 12 the parameter value is 5_12_0_all.
                    Uri.Builder multiselectUri = builder.appendQueryParameter("multiselect[]", payload.makeId + "_" + payload.modelId + "_0_all");
                    int year = payload.year;
                    // Both bounds get the same year, so year 2015 gives minYear=2015 and
                    // maxYear=2015, a one-year range.
                    Uri fullUri = multiselectUri.appendQueryParameter("minYear", String.valueOf(year))
                            .appendQueryParameter("maxYear", String.valueOf(year)).build();
                    intent.setData(fullUri);
                    // This value is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK.
                    intent.setFlags(0x10008000);
                    Context context = launcher.getContext();
                    // Even with the package installed, no activity may handle the URI. That case
                    // is caught and shown as a short toast instead of crashing.
                    try {
                        context.startActivity(intent);
                        return unit;
                    } catch (ActivityNotFoundException ignored) {
                        String message = "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e";
                        Toast.makeText(context, message, 0).show();
                        return unit;
                    }
                }
                // Reached only when the package is not installed, since the installed branch
                // returns on both outcomes.
                PlateData data2 = payload.plateData;
                Map mapSingleton3 = Collections.singletonMap("Carplate", CyrillicTranslit.toLatin(data2.toString()));
                mapSingleton3.getClass();
                MultiRoleHolder.postMessage(multiRole, 2131821240, mapSingleton3);
                ServiceHolder3 holder = (ServiceHolder3) multiRole.secondary;
                ServiceHolder3.launchShareIntent(holder, remoteUi, 4);
                return unit;
        }
    }
}
