/*
 * Runnable whose taskId selects one of three jobs on the given context. On API 33 and above, task
 * 0 acts only while the locale metadata service component is not enabled: if the system reports no
 * app locales, it pushes tags read by LocaleStorage.readLocales to the system locale service, then
 * enables the component. Task 0 always sets AppLocaleManager.localesSynced. Task 1 hands task 2 to
 * a single-thread executor, and any other id applies a component state through
 * ComponentStateHelper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {
    public final int taskId;
    public final Context context;

    public LocaleInitTask(Context context, int i) {
        taskId = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = taskId;
        Context context = this.context;
        switch (i) {
            case 0:
                LocaleList2 locales;
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // 1 is PackageManager's enabled state, so a default or disabled state means
                    // this sync has not yet been done.
                    if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object systemService = null;
                            Objects.requireNonNull(AppLocaleManager.activeInstances);
                            WeakReferenceIterator weakReferenceIterator = new WeakReferenceIterator(AppLocaleManager.activeInstances);
                            // Only the first live instance with a context is asked for the locale service
                            while (true) {
                                // The list is walked through weak references. Cleared references
                                // and instances without a context are skipped, and the loop ends
                                // with a null service once the list runs out.
                                if (weakReferenceIterator.hasNext()) {
                                    AppLocaleManager appLocaleManager = (AppLocaleManager) ((WeakReference) weakReferenceIterator.next()).get();
                                    if (appLocaleManager != null) {
                                        Context context2 = ((AppLocaleManagerImpl) appLocaleManager).context;
                                        if (context2 != null) {
                                            systemService = context2.getSystemService("locale");
                                            break;
                                        }
                                    }
                                } else {
                                    systemService = null;
                                    break;
                                }
                            }
                            // With no service found, LocaleList2.FALLBACK stands in for the
                            // system's current app locales.
                            if (systemService != null) {
                                locales = new LocaleList2(new LocaleListAdapter(LocaleManagerApi.getLocales(systemService)));
                            } else {
                                locales = LocaleList2.FALLBACK;
                            }
                        } else {
                            locales = AppLocaleManager.storedLocales;
                            if (locales == null) {
                                locales = LocaleList2.FALLBACK;
                            }
                        }
                        // Stored tags are pushed only when the system holds no app locales, so
                        // locales already set at system level are not overwritten.
                        if (locales.adapter.localeList.isEmpty()) {
                            String tags = LocaleStorage.readLocales(context);
                            Object systemService2 = context.getSystemService("locale");
                            if (systemService2 != null) {
                                LocaleManagerApi.setLocales(systemService2, LocaleTagConverter.fromTags(tags));
                            }
                        }
                        // Flag 1 is PackageManager.DONT_KILL_APP, so the app is not restarted.
                        // Enabling the component is what stops this block from running again on
                        // later calls.
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                AppLocaleManager.localesSynced = true;
                return;
            case 1:
                // The executor has no core threads, at most one thread, zero keep-alive and an
                // unbounded queue. It runs task 2 off the calling thread, and its thread can end
                // once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleInitTask(context, 2));
                return;
            default:
                // Reached for task 2, the job scheduled by task 1, and for any id other than 0 or
                // 1.
                ComponentStateHelper.apply(context, new ComponentState(1), ComponentStateHelper.DEFAULT, false);
                return;
        }
    }
}
