/*
 * Gathers static helpers for unrelated jobs, plus two abstract callbacks, onEvent and onFailure,
 * that subclasses must implement. The helpers cover hex formatting and copy bounds checks,
 * database builder creation, SQLite table checks and file permission tightening, view inset
 * padding and app bar elevation animation, camera teardown, coroutine exception dispatch, and
 * turning photo and plate records into report objects. Apart from the public static fields, one of
 * which is the mutable scheduler, they share no state and can be called in any order. Inside
 * several helpers, such as validateTable and releaseCamera, the order of steps matters.
 */
package unnamed;

import kotlin.Unit;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public abstract class InjectorHolder {
    /**
     * Public and mutable, and never assigned in this class, so it stays null until some caller
     * sets it.
     */
    public static ScheduledExecutorService scheduler;
    /**
     * A one-element attribute array, so a styled-attributes lookup with it reads its value at
     * index 0.
     */
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};
    /**
     * Indexed by a nibble value from 0 to 15; toHexString reads only this uppercase table.
     */
    public static final char[] upperHexDigits = new char[] {'0','1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] lowerHexDigits = new char[] {'0','1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    // Number of elements available from offset, capped at size and never negative.
    public static final int clampLength(int offset, int size, int length) {
        // Example: offset 3, length 10, size 5 gives min(max(0, 7), 5) = 5, and offset 12 gives
        // max(0, -2) = 0.
        return Math.min(Math.max(0, length - offset), size);
    }

    /**
     * Writes two characters per byte, so the builder is sized to twice the length. For byte 0xA7
     * (-89), masking with 0xf0 before the unsigned shift gives 10, which is 'A', and the low
     * nibble gives '7', producing "A7" with no sign-extension problem. An empty array yields "".
     */
    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            builder.append(upperHexDigits[(bytes[i] & 0xf0) >>> 4]);
            builder.append(upperHexDigits[bytes[i] & 0xf]);
        }
        return builder.toString();
    }

    /**
     * Validates a copy of count elements starting at offset in a range of size length, to or from
     * otherOffset in a range of size otherLength. Each condition goes to
     * Preconditions.checkArgument with a formatted message. Example: offset 2, count 5 and length
     * 6 fails the fourth check, because 7 > 6.
     */
    public static final void checkCopyBounds(int offset, int otherLength, int otherOffset, int count, int length) {
        Preconditions.checkArgument(count >= 0, "count (%d) ! >= 0", count);
        Preconditions.checkArgument(offset >= 0, "offset (%d) ! >= 0", offset);
        Preconditions.checkArgument(otherOffset >= 0, "otherOffset (%d) ! >= 0", otherOffset);
        Preconditions.checkArgument(offset + count <= length, "offset (%d) + count (%d) ! <= %d", offset, count, length);
        Preconditions.checkArgument(otherOffset + count <= otherLength, "otherOffset (%d) + count (%d) ! <= %d", otherOffset, count, otherLength);
    }

    public static final DatabaseBuilder createDatabaseBuilder(
            Context context,
            Class klass,
            String name
    ) {
        // The blank check runs before name.equals, so a null name never reaches the equals call.
        // After Connectivity.fail the method returns null, so a caller on either rejected path
        // gets no builder.
        if (StringUtils.isNullOrBlank(name)) {
            Connectivity.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }

        // SQLite treats ":memory:" as a request for an in-memory database, so this name cannot
        // serve as a file-backed one.
        if (name.equals(":memory:")) {
            Connectivity.fail("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }

        return new DatabaseBuilder(context, klass, name);
    }


    public abstract void onEvent(MultiRoleHolder item);

    public abstract void onFailure(Throwable t);

    // Re-applies window insets on top of the view's initial padding.
    public static void applyPaddingInsets(View view, final InsetsListener onApplyInsets) {
        // Copies the current padding into InitialPadding before the listener is installed, so the
        // Dispatcher keeps a fixed base that later padding changes do not shift.
        final int start = view.getPaddingStart();
        final int top = view.getPaddingTop();
        final int end = view.getPaddingEnd();
        final int bottom = view.getPaddingBottom();
        final InitialPadding padding = new InitialPadding();
        padding.start = start;
        padding.top = top;
        padding.end = end;
        padding.bottom = bottom;
        InsetsSupport.setOnApplyWindowInsetsListener(view, (new Dispatcher(onApplyInsets, 12, padding)));
        // An attached view is asked for insets right away. A detached one gets a
        // PaddingAttachListener registered for its attach event instead.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener((new PaddingAttachListener()));
        }

    }

    /**
     * Passes unit code 1 and the display metrics of the context's resources to
     * TypedValue.applyDimension. The result is a float and is not rounded.
     */
    public static float dpToPx(Context context, int dp) {
        Resources res = context.getResources();
        return TypedValue.applyDimension(1, (float) dp, res.getDisplayMetrics());
    }

    public static AppComponent3 getAppScope() {
        AppComponent3 scope = App.appComponent;
        // If throwUninitializedProperty ever returned, the throw null after it would still raise a
        // NullPointerException, so no null scope is ever returned.
        if (scope == null) {
            Objects2.throwUninitializedProperty("appXScope");
            throw null;
        }
        return scope;
    }

    /**
     * Offers the exception to each handler in ExceptionHandlers.handlers in list order. A handler
     * that throws ExceptionSuccessfullyProcessed ends processing at once. Any other failure is
     * reported to the current thread's uncaught-exception handler, and the loop then moves on to
     * the next handler. Once every handler has run, the exception gets a diagnostic context
     * attached and is passed to that uncaught handler as well.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        for (PlatformExceptionHandler handler : (List<PlatformExceptionHandler>) ExceptionHandlers.handlers) {
            try {
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (Throwable handlerError) {
                Throwable exception2;
                // A handler that rethrows the original exception has it reported unchanged. A
                // different failure is wrapped, and the original is attached to the wrapper
                // through Preconditions.addSuppressed.
                if (exception == handlerError) {
                    exception2 = exception;
                } else {
                    exception2 = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    Preconditions.addSuppressed(exception2, exception);
                }

                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception2);
            }
        }

        try {
            Preconditions.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
            // attaching the diagnostic context is best effort
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    /**
     * Lays out every child of the view in the same rect, so the children stack on top of each
     * other. With no children the loop does nothing.
     */
    public static final void layoutChildren(
            final CameraView view,
            final Rect rect
    ) {
        // Walks the indices from ObservableUtils.until(0, childCount), and reads hasNext as a
        // field of the iterator.
        Iterator iterator = ObservableUtils.until(0, view.getChildCount()).iterator();

        while (((IntProgressionIterator) iterator).hasNext) {
            View child = view.getChildAt(((IntProgressionIterator) iterator).nextInt());
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }

    }

    /**
     * Example: value 5 maps to SRC_IN, while an unlisted value such as 7 falls through to default
     * and returns initial unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode initial) {
        PorterDuff.Mode mode;
        switch (value) {
            case 3:
                mode = PorterDuff.Mode.SRC_OVER;
                break;
            case 5:
                mode = PorterDuff.Mode.SRC_IN;
                break;
            case 9:
                mode = PorterDuff.Mode.SRC_ATOP;
                break;
            case 14:
                mode = PorterDuff.Mode.MULTIPLY;
                break;
            case 15:
                mode = PorterDuff.Mode.SCREEN;
                break;
            case 16:
                mode = PorterDuff.Mode.ADD;
                break;
            default:
                mode = initial;
        }

        return mode;
    }

    /**
     * Never returns normally. Errors and RuntimeExceptions are rethrown as they are, and anything
     * else, including null, on which both isInstance checks are false, is wrapped in a new
     * RuntimeException.
     */
    public static void rethrowUnchecked(Throwable throwable) {
        if (Error.class.isInstance(throwable)) {
            throw (Error) Error.class.cast(throwable);
        } else if (RuntimeException.class.isInstance(throwable)) {
            throw (RuntimeException) RuntimeException.class.cast(throwable);
        } else {
            throw new RuntimeException(throwable);
        }
    }

    public static void setElevationStateAnimator(AppBarLayout appBarLayout, float elevation) {
        int shortAnimTime = appBarLayout.getResources().getInteger(2131361794);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A StateListAnimator uses the first state set that matches, so the most specific set must
        // come first. It drops elevation to 0 when the two extra attributes match as listed, gives
        // plain enabled the requested elevation, and uses the empty set as a catch-all that sets 0
        // at once.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, 2130904358, -2130904359}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration((long)shortAnimTime));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration((long)shortAnimTime));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }


    /**
     * Tears down in a fixed order: stop the preview, release the surface, release the camera, then
     * replace controller.state with a fresh object from DraweeControllerBuilderPool.obtain().
     * result.camera is read and null-checked again before release. A missing camera or surface
     * throws before any later step runs.
     */
    public static final void releaseCamera(CameraController controller, CameraResult result) {
        ItemCache.checkThread();
        Camera camera = result.camera;
        if (camera == null) {
            Objects2.throwUninitializedProperty("camera");
            throw null;
        }
        camera.stopPreview();
        ItemCache.checkThread();
        Surface surface = result.surface;
        if (surface == null) {
            Objects2.throwUninitializedProperty("surface");
            throw null;
        }
        surface.release();
        Camera openedCamera = result.camera;
        if (openedCamera == null) {
            Objects2.throwUninitializedProperty("camera");
            throw null;
        }
        openedCamera.release();
        controller.state = DraweeControllerBuilderPool.obtain();
    }

    public static int getThemeResourceId(Context context, int attr) {

        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Returns -1 when the attribute has no resource. The array is recycled before returning
        // because a TypedArray is a pooled object.
        int attributeResourceId = array.getResourceId(0, -1);
        array.recycle();
        return attributeResourceId;
    }

    /**
     * Keeps the input order. Each plate becomes a PlateEntry holding its id and a PlateNumber of
     * first letters, number, second letters and region. An empty list gives an empty result, and
     * an element of another type fails the cast with ClassCastException.
     */
    public static final ArrayList mapPlates(List plates) {
        ArrayList plateNumber = new ArrayList(ListUtils.collectionSizeOrDefault(plates, 10));

        for (RussianLicencePlate item : (List<RussianLicencePlate>) plates) {
            int id = item.id();
            PlateData data = item.plateData();
            PlateNumber number = new PlateNumber(data.firstLetters(), data.number(), data.secondLetters(), data.region());
            plateNumber.add(new PlateEntry(id, number));
        }
        return plateNumber;
    }

    /**
     * Copies the Photo2 fields one by one; only carplates is transformed, through mapPlates.
     */
    public static final PlateRecord3 mapToReport(Photo2 photo) {
        long id = photo.id;
        String imageUrl = photo.imageUrl;
        ArrayList plates = mapPlates(photo.carplates);
        String carplateId = photo.carplateId;
        String pageUrl = photo.pageUrl;
        long createdAt = photo.createdAt;
        return new PlateRecord3(id, imageUrl, plates, carplateId, pageUrl, createdAt);
    }


    // Creates the table if it is missing, then checks its required columns and adds optional ones
    // given as (column, alter statement) pairs.
    public static void validateTable(Logger2 monitor, SQLiteDatabase db, String name, String createTableIfNotExistsSql, String columnsToVerify, String[] columnsToAdd) {
        // A null monitor goes to Connectivity.fail, and no database work is done.
        if (monitor != null) {
            boolean tableExists;
            Cursor cursor = null;
            try {
                // Looks for a row with this name in SQLITE_MASTER. A query error is logged and
                // treated as a missing table, so the create statement runs. The cursor is closed
                // in finally on both paths.
                cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{name}, null, null, null);
                tableExists = cursor.moveToFirst();
            } catch (SQLiteException e) {
                monitor.warnLog.logWithTwoArgs(name, "Error querying for table", e);
                tableExists = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!tableExists) {
                db.execSQL(createTableIfNotExistsSql);
            }

            try {
                HashSet columns = new HashSet<>();
                // LIMIT 0 returns no rows, but the cursor still reports every column name.
                Cursor columnsCursor = db.rawQuery("SELECT * FROM " + name + " LIMIT 0", null);
                try {
                    Collections.addAll(columns, columnsCursor.getColumnNames());
                } finally {
                    columnsCursor.close();
                }
                // Splits on commas without trimming, so "a, b" looks for " b". Each required name
                // is removed from the set, so a missing name, or a duplicate after its first
                // match, throws.
                String[] required = columnsToVerify.split(",");
                for (int i = 0; i < required.length; i++) {
                    String column = required[i];
                    if (!columns.remove(column)) {
                        throw new SQLiteException("Table " + name + " is missing required column: " + column);
                    }
                }
                if (columnsToAdd != null) {
                    // Reads columnsToAdd as pairs: the even index holds a column name, and the
                    // next index holds the statement run when that column is absent.
                    for (int i = 0; i < columnsToAdd.length; i += 2) {
                        if (!columns.remove(columnsToAdd[i])) {
                            db.execSQL(columnsToAdd[i + 1]);
                        }
                    }
                }
                // What remains are columns that are neither required nor optional. They are only
                // logged as a warning.
                if (!columns.isEmpty()) {
                    monitor.warnLog.logWithTwoArgs(name, "Table has extra columns. table, columns", TextUtils.join(", ", columns));
                }
            } catch (SQLiteException e) {
                monitor.errorLog.logWithArg(name, "Failed to verify columns on table that was just created");
                throw e;
            }
        } else {
            Connectivity.fail("Monitor must not be null");
        }

    }


    // Limits the database file to owner-only read and write access.
    public static void restrictDatabasePermissions(Logger2 monitor, SQLiteDatabase db) {
        if (monitor != null) {
            LogHelper log = monitor.warnLog;
            File file = new File(db.getPath());
            // First clears read and write access for everyone, because ownerOnly is false. The two
            // calls below then grant them to the owner only, leaving owner-only access. A failed
            // step is logged and the rest still run, and the execute bits are untouched.
            if (!file.setReadable(false, false)) {
                log.logMessage("Failed to turn off database read permission");
            }

            if (!file.setWritable(false, false)) {
                log.logMessage("Failed to turn off database write permission");
            }

            if (!file.setReadable(true, true)) {
                log.logMessage("Failed to turn on database read permission for owner");
            }

            if (!file.setWritable(true, true)) {
                log.logMessage("Failed to turn on database write permission for owner");
            }
        } else {
            Connectivity.fail("Monitor must not be null");
        }

    }

}
