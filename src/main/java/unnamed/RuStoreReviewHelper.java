/*
 * Binds the RuStore app's remote review service and also builds a plain dialog that cannot be
 * dismissed. bindReviewService checks that a RuStore package is installed, asks the package
 * manager for every service that answers the review action, picks one by package and binds to it.
 * When it cannot bind, it hands an exception to the callback instead. getResponse inflates a
 * layout, puts the stored package name into a text view and returns an AlertDialog that neither
 * the back key nor an outside touch can dismiss.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.core.exception.RuStoreNotInstalledException;
import ru.rustore.sdk.core.exception.RuStoreOutdatedException;

/**
 * Builds a non-cancelable progress dialog showing a text (the plate edit screen's "sending" and
 * "removing" dialogs), and binds RuStore's review service. The dialog-factory role of this class is
 * still in src/outside/java/unnamed/RuStoreReviewHelper.java.
 */
public final class RuStoreReviewHelper implements ResponseProvider {

    public final Context context;

    /**
     * Text shown in the dialog's text view; the one-argument constructor fills it with the
     * context's own package name.
     */
    public final String packageName;

    public RuStoreReviewHelper(Context context, String packageName) {
        super();
        this.context = context;
        this.packageName = packageName;
    }

    public RuStoreReviewHelper(Context context) {
        super();
        this.context = context;
        this.packageName = context.getPackageName();
    }

    public static final void bindReviewService(
            RuStoreReviewHelper helper,
            Context context,
            Function1 callback,
            ServiceConnection connection
    ) {
        String REVIEW_SERVICE_KEY = "ru.vk.store.provider.review.RemoteReviewFlowProvider";
        // the QA build of RuStore is preferred over the release one
        try {
            context.getPackageManager().getPackageInfo("ru.vk.store.qa", 0);
        } catch (PackageManager.NameNotFoundException qaMissing) {
            // The callback hears that RuStore is not installed only when both packages are
            // missing, and binding is then skipped.
            try {
                context.getPackageManager().getPackageInfo("ru.vk.store", 0);
            } catch (PackageManager.NameNotFoundException storeMissing) {
                callback.invoke(new RuStoreNotInstalledException("RuStore not installed"));
                return;
            }
        }

        Intent intent = new Intent(REVIEW_SERVICE_KEY);
        // Every installed service that handles the review action is listed here, including
        // services from other packages.
        Iterable services = context.getPackageManager().queryIntentServices(intent, 0);
        // Pre-sizes the map from the number of services, assuming 10 when that number is unknown,
        // and never uses fewer than 16 buckets.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(services, 10));
        LinkedHashMap<String, ResolveInfo> servicesByPackage = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        // Keyed by package, so a later service from the same package replaces an earlier one.
        for (ResolveInfo service : (Iterable<ResolveInfo>) services) {
            servicesByPackage.put(service.serviceInfo.packageName, service);
        }

        // The same preference as the install check: the QA build's service wins when both packages
        // offer one.
        ResolveInfo reviewService = servicesByPackage.get("ru.vk.store.qa");
        if (reviewService == null) {
            reviewService = servicesByPackage.get("ru.vk.store");
        }

        ComponentName component;
        if (reviewService != null) {
            ServiceInfo serviceInfo = reviewService.serviceInfo;
            component = new ComponentName(serviceInfo.packageName, serviceInfo.name);
        } else {
            component = null;
        }

        // A RuStore package that is installed but exports no review service is reported as
        // outdated.
        if (component == null) {
            callback.invoke(new RuStoreOutdatedException("RuStore outdated"));
        } else {
            intent.setComponent(component);
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is started if it is not running;
            // the result arrives through the given connection.
            context.bindService(intent, connection, 1);
        }
    }

    @Override
    public AlertDialog getResponse() {
        Context context = this.context;
        // Inflated without a parent, so the root view's layout params are dropped; setView places
        // it inside the dialog's own container.
        View view = LayoutInflater.from(context).inflate(2131492898, null, false);
        ((TextView) view.findViewById(2131296765)).setText(packageName);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Makes it explicit that a touch outside the dialog cannot dismiss it either.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
