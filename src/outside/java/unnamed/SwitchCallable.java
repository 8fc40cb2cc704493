/*
 * Bundles many unrelated no-argument actions into one Function0, where the int variant picks a
 * case in invoke and target is cast to the type that case expects. Cases either do a side effect
 * and return Unit (null for case 9), return the target itself, or build and return a new object.
 * Any variant without its own case, including 14 and negative values, falls to the default branch,
 * which treats target as a ClientWrapper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import com.norlavia.android.archy.ArchyFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.gameinfo.ui.GameInfoDialog;

/**
 * One Function0 whose behaviour is picked by variant, with target cast to whatever that variant
 * expects.
 */
public final class SwitchCallable implements Function0 {
    /**
     * Never validated, so an unlisted value silently runs the default branch.
     */
    public final int variant;
    /**
     * A target of the wrong type fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object target;

    public SwitchCallable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * Fixes the variant at 19; the Context argument is not stored.
     */
    public SwitchCallable(DiagnosticsSource diagnosticsSource, Context context) {
        this.variant = 19;
        this.target = diagnosticsSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                ActionDispatcher dispatcher = (ActionDispatcher) obj;
                // Requests any image content through a GET_CONTENT intent, which is handed to
                // launch on the dispatcher's target.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                ((FileCache) dispatcher.target).launch(intent);
                return unit;
            case 1:
                return Integer.valueOf(((PageState) obj).size());
            case 2:
                CaptureNav captureNav = (CaptureNav) obj;
                captureNav.setResultData(1, true);
                return unit;
            case 3:
                return (HostActivity) obj;
            case 4:
                return ((ArchyFragment) obj).R();
            case 5:
                return (ScreenDependency) obj;
            case 6:
                return (UiDependency) obj;
            case 7:
                // Marks the observer expanded, then replaces the repository's item with one
                // adapter entry per name at the same index and notifies once.
                CarInfoLifecycleObserver carInfoLifecycleObserver = (CarInfoLifecycleObserver) obj;
                carInfoLifecycleObserver.expandedState.value = Boolean.TRUE;
                CarInfoRepository carInfoRepository = carInfoLifecycleObserver.carInfoRepository;
                Item item = (Item) carInfoRepository.adapter;
                int indexOf = item.indexOf((TypedViewAdapter) carInfoRepository.item);
                // If the item is absent, the adapter is left alone and no change is notified.
                if (indexOf != -1) {
                    item.removeAt(indexOf);
                    List list = (List) carInfoRepository.names;
                    if (list != null) {
                        Iterator it = ListUtils.copyOf(list).iterator();
                        while (it.hasNext()) {
                            item.addItem(indexOf, (String) it.next(), (ViewTypeDescriptor) carInfoRepository.viewType);
                        }
                    }
                    item.notifyChanged();
                }
                return unit;
            case 8:
                ((CoroutineScopeHolder) obj).cancel();
                return unit;
            case 9:
                ((ActivityContext) obj).reportFullyDrawn();
                // Returns null here, where other side-effect cases return Unit.
                return null;
            case 10:
                return ((ComponentHolder) obj).getItem(":memory:");
            case 11:
                ((Reporter) ((ComponentHolder) obj).navigator).sink.flush();
                // The navigator's reporter sink is flushed before the Crashlytics instance is
                // returned.
                return FirebaseCrashlytics.getInstance();
            case 12:
                ((UiContainer) obj).close();
                return unit;
            case 13:
                return (AttachStateListener) obj;
            case 15:
                PlateFavoritesObserver plateFavoritesObserver = (PlateFavoritesObserver) obj;
                // Resets the repository, then clears the delegate's stored value; the getClass
                // calls only null-check the dispatcher and the first property.
                plateFavoritesObserver.plateRepository.reset();
                ActionDispatcher actionDispatcher = plateFavoritesObserver.removingPlateDelegate;
                KProperty kProperty = PlateFavoritesObserver.PROPERTIES[0];
                actionDispatcher.getClass();
                kProperty.getClass();
                ((BundleProperty) actionDispatcher.target).value = null;
                return unit;
            case 16:
                return (String) ((SettingsHolder) ((TaskWrapper) obj).defaultComponent).repository.data.stringValue.getValue();
            case 17:
                return (ValueHolder) obj;
            case 18:
                return (ValueHolder) obj;
            case 19:
                DiagnosticsSource diagnosticsSource = (DiagnosticsSource) obj;
                // The report gets three entries: the filtered cookie string, the supported ABIs
                // and the os.arch property.
                DiagnosticsReport diagnosticsReport = new DiagnosticsReport(diagnosticsSource);
                String str = null;
                try {
                    // Any exception from the cookie manager leaves str null, and null is recorded
                    // as the cookie value.
                    str = CookieManager.getInstance().getCookie(".service.example");
                } catch (Exception e) {
                    // cookies unavailable, reported as null
                }
                if (!TextUtils.isEmpty(str)) {
                    StringBuilder sb = new StringBuilder();
                    // Splitting on ';' and dropping every segment that contains the filter
                    // substring turns "a=1;x=2;b=3", with only x=2 matching, into "a=1;b=3"; if
                    // every segment is dropped, an empty string is recorded rather than null.
                    for (String part : str.split(";")) {
                        if (!part.contains("boobs")) {
                            if (sb.length() > 0) {
                                sb.append(";");
                            }
                            sb.append(part);
                        }
                    }
                    str = sb.toString();
                }
                diagnosticsReport.add(new DiagnosticEntry("cookie", str));
                // Arrays.toString gives a bracketed, comma-separated list such as "[arm64-v8a,
                // armeabi-v7a]".
                diagnosticsReport.add(new DiagnosticEntry("supportedAbis", Arrays.toString(Build.SUPPORTED_ABIS)));
                diagnosticsReport.add(new DiagnosticEntry("abi", System.getProperty("os.arch")));
                return diagnosticsReport;
            case 20:
                // Cases 20 to 23 each return a fixed list of PaintPathHolder pairs over the same
                // FieldSource, differing only in accessor class and count (5, 6, 3 and 5 holders);
                // some second slots use a ConstantAccessor instead.
                return Lists.of(new PaintPathHolder[]{new PaintPathHolder(new FieldAccessor((FieldSource) obj, 1), new FieldAccessor((FieldSource) obj, 2)), new PaintPathHolder(new FieldAccessor((FieldSource) obj, 3), new ConstantAccessor(10)), new PaintPathHolder(new FieldAccessor((FieldSource) obj, 4), new ConstantAccessor(11)), new PaintPathHolder(new FieldAccessor((FieldSource) obj, 5), new FieldAccessor((FieldSource) obj, 6)), new PaintPathHolder(new FieldAccessor((FieldSource) obj, 7), new FieldAccessor((FieldSource) obj, 0))});
            case 21:
                return Lists.of(new PaintPathHolder[]{new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 3), new FieldAccessor2((FieldSource) obj, 6)), new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 7), new ConstantAccessor(12)), new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 8), new FieldAccessor2((FieldSource) obj, 9)), new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 10), new FieldAccessor2((FieldSource) obj, 0)), new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 1), new FieldAccessor2((FieldSource) obj, 2)), new PaintPathHolder(new FieldAccessor2((FieldSource) obj, 4), new FieldAccessor2((FieldSource) obj, 5))});
            case 22:
                return Lists.of(new PaintPathHolder[]{new PaintPathHolder(new FieldAccessor3((FieldSource) obj, 0), new FieldAccessor3((FieldSource) obj, 1)), new PaintPathHolder(new FieldAccessor3((FieldSource) obj, 2), new FieldAccessor3((FieldSource) obj, 3)), new PaintPathHolder(new FieldAccessor3((FieldSource) obj, 4), new FieldAccessor3((FieldSource) obj, 5))});
            case 23:
                return Lists.of(new PaintPathHolder[]{new PaintPathHolder(new FieldAccessor4((FieldSource) obj, 1), new FieldAccessor4((FieldSource) obj, 2)), new PaintPathHolder(new FieldAccessor4((FieldSource) obj, 3), new FieldAccessor4((FieldSource) obj, 4)), new PaintPathHolder(new FieldAccessor4((FieldSource) obj, 5), new FieldAccessor4((FieldSource) obj, 6)), new PaintPathHolder(new FieldAccessor4((FieldSource) obj, 7), new FieldAccessor4((FieldSource) obj, 8)), new PaintPathHolder(new FieldAccessor4((FieldSource) obj, 9), new FieldAccessor4((FieldSource) obj, 0))});
            case 24:
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                String dbName = databaseConfig.name;
                // The no-backup directory is used only when a name is set and useNoBackupDir is
                // true; otherwise the name, even null, is passed through as given.
                if (dbName == null || !databaseConfig.useNoBackupDir) {
                    DatabaseHelper databaseHelper = new DatabaseHelper(databaseConfig.context, databaseConfig.name, new FileCache2(24), databaseConfig.fileDeleter, databaseConfig.useFallback);
                    databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                    return databaseHelper;
                }
                Context context = databaseConfig.context;
                context.getClass();
                // The path becomes the name inside getNoBackupFilesDir, and requireNonNull throws
                // if that directory is null; both branches set write-ahead logging the same way.
                DatabaseHelper noBackupHelper = new DatabaseHelper(databaseConfig.context, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), dbName).getAbsolutePath(), new FileCache2(24), databaseConfig.fileDeleter, databaseConfig.useFallback);
                noBackupHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return noBackupHelper;
            case 25:
                ComponentHolder3 componentHolder3 = ((GamificationInfoObserver) obj).coordinator;
                JobKey jobKey = (JobKey) componentHolder3.fourth;
                FragmentManagerHolder fragmentManagerHolder = (FragmentManagerHolder) componentHolder3.first;
                jobKey.getClass();
                // jobKey is only null-checked; the dialog is shown with the fragment manager
                // holder under a fixed tag.
                new GameInfoDialog().show(fragmentManagerHolder, "gamification_info");
                return unit;
            case 26:
                View view = ((ViewSource) obj).view;
                // Each call builds a new AnimationDriver for the source's view.
                return new AnimationDriver(view, false, 500L, true);
            case 27:
                return (List) obj;
            case 28:
                Connection connection = (Connection) obj;
                connection.getClass();
                try {
                    // If the ping fails, the connection is closed with PROTOCOL_ERROR for both
                    // codes and the exception as cause; Unit is returned either way.
                    connection.writer.ping(2, 0, false);
                    return unit;
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode, errorCode, e);
                    return unit;
                }
            default:
                ClientWrapper clientWrapper = (ClientWrapper) obj;
                // Returns a new ClientWrapper around the result of build on the current one.
                return new ClientWrapper(clientWrapper.build());
        }
    }
}
