/*
 * Holds unrelated static helpers: index-range checks, recursive file deletion and directory
 * walking, tagged logging, an analytics event builder, equality and boxing helpers, and a cached
 * device-feature check. It also parses a parenthesised string, chooses serializers and assembles a
 * WorkDatabase-backed WorkManagerInstance with two schedulers. The only shared mutable state is
 * the Boolean feature caches, which are filled on first use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class RuntimeUtils {
    /**
     * Null until isSupportedDevice first queries PackageManager; the answer is then reused.
     */
    public static Boolean watchDevice;
    public static Boolean cnGoogleDevice;
    public static Boolean unusedFlagK;
    public static Boolean unusedFlagL;
    public static final TypedDelegate resumeToken = new TypedDelegate(15, "RESUME_TOKEN");
    public static final byte[] VERSION_015 = {48, 49, 53, 0};
    public static final byte[] VERSION_010 = {48, 49, 48, 0};
    public static final byte[] VERSION_009 = {48, 48, 57, 0};
    public static final byte[] VERSION_005 = {48, 48, 53, 0};
    public static final byte[] VERSION_001 = {48, 48, 49, 0};
    public static final byte[] ALT_VERSION_001 = {48, 48, 49, 0};
    public static final byte[] ALT_VERSION_002 = {48, 48, 50, 0};

    /**
     * Checks that the builder is still mutable and then freezes it; an empty builder is replaced
     * by the shared EMPTY instance, so callers must not expect the same object back.
     */
    public static CollectionBuilder markDone(CollectionBuilder x) {
        x.checkMutable();
        x.readOnly = true;
        CollectionBuilder c = x.size > 0 ? x : CollectionBuilder.EMPTY;
        return c;
    }

    /**
     * Bounds are checked before order, so (2, 5, 4) throws "startIndex: 2, endIndex: 5, size: 4".
     * The call (3, 1, 4) passes the first check and reaches Connectivity.fail. Equal start and end
     * describe an empty range and pass.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end > size) {
            StringBuilder r = new StringBuilder();
            r.append("startIndex: ");
            r.append(start);
            r.append(", endIndex: ");
            r.append(end);
            r.append(", size: ");
            r.append(size);
            throw new IndexOutOfBoundsException(r.toString());
        }
        if (start > end) {
            Connectivity.fail(ConstraintWidgetUtils.rangeMessage(start, end, "startIndex: ", " > endIndex: "));
        }
    }

    /**
     * Same two checks with from/to wording; (0, 4, 4) passes, while (-1, 2, 4) throws
     * IndexOutOfBoundsException before order is checked.
     */
    public static void checkFromToRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder r = new StringBuilder();
            r.append("fromIndex: ");
            r.append(fromIndex);
            r.append(", toIndex: ");
            r.append(toIndex);
            r.append(", size: ");
            r.append(size);
            throw new IndexOutOfBoundsException(r.toString());
        }
        if (fromIndex > toIndex) {
            Connectivity.fail(ConstraintWidgetUtils.rangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Children are deleted first because File.delete cannot remove a non-empty directory. Child
     * results are ignored, and only the delete of the top file is returned. If listFiles returns
     * null, the children are skipped.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Prefixes the tag with "TRuntime." and checks the DEBUG level (3) before formatting, so
     * String.format runs only when the output would be logged.
     */
    public static void logDebug(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /**
     * The ERROR level (6) is checked before the message and exception go to Sentry's logcat
     * adapter.
     */
    public static void logError(String tag, String message, Exception e) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 6)) {
            SentryLogcatAdapter.e(fullTag, message, e);
        }
    }

    /**
     * Builds a five-entry parameter map, with the analytics version fixed at 2, and wraps it in a
     * TrackEventParam with fixed Russian category and action strings.
     */
    public static TrackEventParam searchResultEvent(String source,
                                                    String carplate,
                                                    boolean isCorrectCarplateRegion,
                                                    boolean hasPhoto) {
        ParamPair[] params = new ParamPair[5];
        Integer version = 2;
        params[0] = new ParamPair("analytics_version", version);
        params[1] = new ParamPair("carplate_source", source);
        params[2] = new ParamPair("\u0441arplate", carplate);
        Boolean correctRegion = isCorrectCarplateRegion;
        params[3] = new ParamPair("correct_region", correctRegion);
        Boolean photo = hasPhoto;
        params[4] = new ParamPair("hasPhoto", photo);
        Map map = Maps.mapOf(params);
        return new TrackEventParam(null, "Результаты поиска", "Пустой поиск", map, 29);
    }

    /**
     * Identity is checked first, so two nulls are equal and a null compared with a non-null is
     * false without calling equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Maps each of the eight primitive types and void to its wrapper, so int.class gives
     * Integer.class; any other class, including wrappers, is returned unchanged.
     */
    public static Class boxedType(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        return cls == Void.TYPE ? Void.class : cls;
    }

    /**
     * The comparison is case-sensitive, so only exact "GET" and "HEAD" return false; "get" returns
     * true.
     */
    public static final boolean isBodyAllowed(String str) {
        return !str.equals("GET") && !str.equals("HEAD");
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the text.
     */
    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Passes the elements to joinToString with ",\n" and newline strings, indents the result and
     * appends "},"; an empty collection gives just " }".
     */
    public static final String toBlockString(Collection collection) {
        if (!collection.isEmpty()) {
            return IndentHelpers.indent(Iterables.joinToString(collection, ",\n", "\n", "\n", null, 56)).concat("},");
        }
        return " }";
    }

    /**
     * Builds the work-processing executor from the config's IO executor and the database from it.
     * The database must exist before the processor, trackers and schedulers, which all take it.
     * The system scheduler comes first in the list, and SystemJobService is enabled before the
     * list is built.
     */
    public static final WorkManagerInstance createWorkManager(Context context, ExecutorConfig executorConfig) {
        ScriptContext workProcessingExecutor = new ScriptContext(executorConfig.ioExecutor);
        Context applicationContext = context.getApplicationContext();
        SerialExecutor serialExecutor = (SerialExecutor) workProcessingExecutor.serialExecutor;
        NumberSearchFactory encodedCache = executorConfig.encodedCache;
        // A boolean resource chooses between an unnamed database that allows main-thread queries
        // and the named file "androidx.work.workdb".
        boolean useTestDatabase = context.getResources().getBoolean(2130968585);
        DatabaseBuilder builder;
        if (useTestDatabase) {
            builder = new DatabaseBuilder(applicationContext, WorkDatabase.class, (String) null);
            builder.allowMainThreadQueries = true;
        } else {
            builder = InjectorHolder.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.openHelperFactory = new OpenHelperFactory(applicationContext, 1);
        }
        // Queries run on the serial executor, and CleanupCallback gets the config's encodedCache.
        builder.queryExecutor = serialExecutor;
        builder.callbacks.add(new CleanupCallback(encodedCache));
        builder.addMigration(Migrations.MIGRATION_1_2);
        builder.addMigration(new ContextMigration(applicationContext, 2, 3));
        builder.addMigration(Migrations.MIGRATION_3_4);
        builder.addMigration(Migrations.MIGRATION_4_5);
        builder.addMigration(new ContextMigration(applicationContext, 5, 6));
        builder.addMigration(Migrations.MIGRATION_6_7);
        builder.addMigration(Migrations.MIGRATION_7_8);
        builder.addMigration(Migrations.MIGRATION_8_9);
        builder.addMigration(new ContextMigration(applicationContext));
        builder.addMigration(new ContextMigration(applicationContext, 10, 11));
        builder.addMigration(Migrations.MIGRATION_11_12);
        builder.addMigration(Migrations.MIGRATION_12_13);
        builder.addMigration(Migrations.MIGRATION_15_16);
        builder.addMigration(Migrations.MIGRATION_16_17);
        builder.addMigration(new ContextMigration(applicationContext, 21, 22));
        // These flags are set after all migrations are registered and before build, so they apply
        // to the whole builder.
        builder.requireMigration = false;
        builder.allowDestructiveOnDowngrade = true;
        builder.destructiveFallback = true;
        WorkDatabase database = (WorkDatabase) builder.build();
        ReportRepository trackers = new ReportRepository(Objects.requireNonNull(context.getApplicationContext()), workProcessingExecutor);
        WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), executorConfig, workProcessingExecutor, database);
        int settingsValue = SchedulerSettings.value;
        String schedulerTag = Schedulers.TAG;
        SystemScheduler systemScheduler = new SystemScheduler(context, database, executorConfig);
        PackageUtils.setComponentEnabled(context, SystemJobService.class, true);
        WorkLogger.get().debug(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        List schedulers = Lists.listOf(new Scheduler[]{systemScheduler, new InProcessScheduler(context, executorConfig, trackers, processor, new ProgressHolder(processor, workProcessingExecutor), workProcessingExecutor)});
        return new WorkManagerInstance(context.getApplicationContext(), executorConfig, workProcessingExecutor, database, schedulers, processor, trackers);
    }

    /**
     * The returned list is immutable and holds exactly one element, which may be null.
     */
    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        return singletonList;
    }

    /**
     * Continuations of the dispatched type use their own toString; others are shown as their text,
     * "@" and the identity hash.
     */
    public static final String toSafeString(ContinuationRef continuation) {
        if (continuation instanceof DispatchedContinuationRef) {
            return ((DispatchedContinuationRef) continuation).toString();
        }
        // Falls back to the class name when the object's own toString fails.
        Object result;
        try {
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable e) {
            // A throwing toString is captured as a failure result, not rethrown, so the check
            // below can switch to the class name.
            result = new ResultFailure(e);
        }
        return (String) (ResultUnwrapper2.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
    }

    /**
     * Callbacks run in pre-order: enter, then each child as a file or a recursive walk, then
     * leave. When listFiles returns null, only enter and leave are called.
     */
    public static void walkDirectory(File dir, CacheListener listener) {
        listener.onEnterDirectory(dir);
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File child = listFiles[i];
                if (child.isDirectory()) {
                    walkDirectory(child, listener);
                } else {
                    listener.onFile(child);
                }
                i++;
            }
        }
        listener.onLeaveDirectory(dir);
    }

    /**
     * Returns true only when the "cn.google" feature is present and the SDK is 30 or higher. Both
     * lookups are cached in static fields, so later calls skip PackageManager.
     */
    public static boolean isSupportedDevice(Context context) {
        PackageManager pm = context.getPackageManager();
        if (watchDevice == null) {
            watchDevice = pm.hasSystemFeature("android.hardware.type.watch");
        }
        watchDevice.booleanValue();
        if (cnGoogleDevice == null) {
            cnGoogleDevice = context.getPackageManager().hasSystemFeature("cn.google");
        }
        return cnGoogleDevice && Build.VERSION.SDK_INT >= 30;
    }

    /**
     * An exact match returns true at once. Otherwise one outer layer of parentheses is removed and
     * the trimmed inside is compared, so "( abc )" matches "abc". "((abc))" does not, since its
     * inside is still "(abc)".
     */
    public static final boolean matchesPattern(String value, String pattern) {
        if (value.equals(pattern)) {
            return true;
        }
        if (value.length() == 0) {
            return false;
        }
        // The value must be fully wrapped in one outer pair of parentheses.
        int bracketCount = 0;
        int index = 0;
        while (index < value.length()) {
            char c = value.charAt(index);
            if (index == 0 && c != '(') {
                return false;
            }
            if (c == '(') {
                bracketCount++;
            } else if (c == ')') {
                bracketCount--;
                // Depth returning to zero before the last character means the first group closes
                // early, as in "(a)(b)", where it happens at index 2.
                if (bracketCount == 0 && index != value.length() - 1) {
                    return false;
                }
            }
            index++;
        }
        // Unbalanced input such as "((a)" ends with depth 1 and is rejected.
        if (bracketCount != 0) {
            return false;
        }
        return Equality.areEqual(StringHelpers.trim(value.substring(1, value.length() - 1)).toString(), pattern);
    }

    public static final ValueSerializer wrapIfNeeded(ValueSerializer serializer) {
        // A serializer whose descriptor is already nullable is returned as is; only a non-nullable
        // one gets a SerializerWrapper.
        return serializer.getDescriptor().isNullable() ? serializer : new SerializerWrapper(serializer);
    }

    public static CollectionBuilder createBuffer() {
        // Each call returns a new builder with argument 10; none is shared.
        return new CollectionBuilder(10);
    }
}
