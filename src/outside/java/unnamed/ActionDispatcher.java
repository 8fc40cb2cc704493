/*
 * Holds unrelated small tasks behind one function object, chosen by a selector fixed at
 * construction: SQL statements run on a connection argument, camera flash and focus strings mapped
 * to modes, entries and nodes formatted as text, paint colors set, and ranges compared. invoke
 * casts its argument to the type the chosen branch expects, so callers must pair each selector
 * with the matching argument type. Any throwable, a ClassCastException from a wrong pairing
 * included, leaves unchanged through rethrow. Every database branch closes its statement in a
 * finally block, whether or not the work completes.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import io.fotoapparat.exception.camera.CameraException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements ThrowingFunction {
    /**
     * Picks the branch of invoke; it is final, so one instance always runs the same task.
     */
    public final int selector;

    /**
     * The marker form fixes selector at 17, whose branch ignores its argument and returns Unit.INSTANCE.
     */
    public ActionDispatcher(ConstructorMarker marker) {
        this.selector = 17;
    }

    /**
     * Any int is accepted; values outside 0 to 28, negatives included, reach the default branch,
     * which counts profile_photo_cache rows.
     */
    public ActionDispatcher(int i10) {
        this.selector = i10;
    }

    /**
     * Results are boxed as Object: Unit.INSTANCE for side-effect branches, Boolean, Integer,
     * String, List, an enum constant or null for the others.
     */
    @Override
    public Object invoke(Object obj) {
        try {
            final Object arg = obj;
            // Each case reads arg only after casting it, so the cast is the first point where a
            // mismatched argument fails.
            switch (this.selector) {
                case 0: {
                    // Ignores its argument entirely, so it works with null too.
                    return Boolean.FALSE;
                }
                case 1: {
                    fr2 connection = (fr2) arg;
                    // Deletes every cache row whose timestamp is more than seven days before the
                    // current time; nothing is read back.
                    lr2 deleteObsoleteAvgPriceCacheSQLiteStatement = connection.c0("DELETE FROM avg_price_cache WHERE datetime('now', '-7 day') > timestamp");
                    try {
                        deleteObsoleteAvgPriceCacheSQLiteStatement.a0();
                        return Unit.INSTANCE;
                    } finally {
                        deleteObsoleteAvgPriceCacheSQLiteStatement.close();
                    }
                }
                case 2: {
                    String str = (String) arg;
                    // A String switch throws NullPointerException on null, so a null argument
                    // fails here instead of returning null.
                    switch (str) {
                        case "on":
                            return FlashMode.e;
                        case "off":
                            return FlashMode.d;
                        case "auto":
                            return FlashMode.b;
                        case "torch":
                            return FlashMode.f;
                        case "red-eye":
                            return FlashMode.c;
                        default:
                            break;
                    }
                    // Any string not listed, including different letter case such as "ON", yields
                    // null rather than an exception.
                    return null;
                }
                case 3: {
                    String str2 = (String) arg;
                    switch (str2) {
                        case "continuous-video":
                            return FocusMode.d;
                        case "auto":
                            return FocusMode.b;
                        case "edof":
                            return FocusMode.e;
                        case "fixed":
                            return FocusMode.f;
                        case "macro":
                            return FocusMode.h;
                        case "infinity":
                            return FocusMode.g;
                        case "continuous-picture":
                            return FocusMode.c;
                        default:
                            break;
                    }
                    // Unlisted focus strings yield null, matching the flash branch above.
                    return null;
                }
                case 4: {
                    Parameter parameter2 = (Parameter) arg;
                    // Any other Parameter, and null, yields null, because instanceof is false for
                    // null.
                    if (parameter2 instanceof ParameterValue) {
                        return (ParameterValue) parameter2;
                    }
                    return null;
                }
                case 5: {
                    List list = (List) arg;
                    // The list is handed on as is, and the result is always Unit.INSTANCE.
                    ListProcessor.process(list);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Map.Entry entry = (Map.Entry) arg;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Only arrays of objects are expanded; a primitive array such as int[] is not
                    // an Object[] and keeps its default text.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    // Example: key "size" with value new Object[]{1, 2} gives "size : [1, 2]";
                    // with value 5 it gives "size : 5".
                    return builder.append(value).toString();
                }
                case 7: {
                    fr2 connection = (fr2) arg;
                    // Selects plate data and photo counts for plates that also appear in
                    // favorite_time, newest first, with a single placeholder for the row limit.
                    lr2 getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement = connection.c0("\n\t\tSELECT \n\t\t\thistory_new_photos.plate_data as plate_data, \n\t\t\thistory_new_photos.new_photos as new_photos \n\t\tFROM \n\t\t\tfavorite_time, \n\t\t\thistory_new_photos \n\t\tWHERE\n\t\t\tfavorite_time.plate_data = history_new_photos.plate_data \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT ?\n\t");
                    try {
                        // The arguments 10L and 1 are passed before the loop; the query has one
                        // placeholder, its LIMIT, so at most 10 rows are expected back.
                        getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement.h(10L, 1);
                        ArrayList result2 = new ArrayList<CachedPhotoEntry>();
                        while (getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement.a0()) {
                            // Column 1 is read as a long and narrowed to int, so counts above
                            // Integer.MAX_VALUE would wrap.
                            CachedPhotoEntry cachedPhotoEntry = new CachedPhotoEntry(
                                getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement.K(0),
                                (int) getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement.getLong(1)
                            );
                            result2.add(cachedPhotoEntry);
                        }
                        return result2;
                    } finally {
                        getPhotoOfFavoriteTimesFromHistoryTimeSQLiteStatement.close();
                    }
                }
                case 8:
                    // The corruption exception is passed on, and whatever that call returns
                    // becomes the result.
                    return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) arg);
                case 9: {
                    // The camera error is ignored; only Unit.INSTANCE comes back.
                    CameraException error = (CameraException) arg;
                    return Unit.INSTANCE;
                }
                case 10: {
                    Paint paint3 = (Paint) arg;
                    // Colors are fixed strings, so parseColor gets the same input on every call.
                    paint3.setColor(Color.parseColor("#3D4154"));
                    return Unit.INSTANCE;
                }
                case 11: {
                    Paint paint4 = (Paint) arg;
                    // Cases 11 to 16 all set this same color value; only case 10 differs.
                    paint4.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 12: {
                    Paint paint5 = (Paint) arg;
                    paint5.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 13: {
                    Paint paint6 = (Paint) arg;
                    paint6.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 14: {
                    Paint paint7 = (Paint) arg;
                    paint7.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 15: {
                    Paint paint13 = (Paint) arg;
                    paint13.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 16: {
                    Paint paint14 = (Paint) arg;
                    paint14.setColor(Color.parseColor("#2D313F"));
                    return Unit.INSTANCE;
                }
                case 17:
                    // Reached by the marker constructor; the argument is never cast, so any value,
                    // null included, is accepted.
                    return Unit.INSTANCE;
                case 18: {
                    fr2 connection = (fr2) arg;
                    // Same as case 7 except that the join is with history_time instead of
                    // favorite_time, with the same limit of 10.
                    lr2 getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement = connection.c0("\n\t\tSELECT \n\t\t\thistory_new_photos.plate_data as plate_data, \n\t\t\thistory_new_photos.new_photos as new_photos \n\t\tFROM \n\t\t\thistory_time, \n\t\t\thistory_new_photos \n\t\tWHERE \n\t\t\thistory_time.plate_data = history_new_photos.plate_data \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT \n\t\t\t?\n\t");
                    try {
                        getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement.h(10L, 1);
                        ArrayList result2 = new ArrayList<CachedPhotoEntry>();
                        while (getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement.a0()) {
                            CachedPhotoEntry cachedPhotoEntry = new CachedPhotoEntry(
                                getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement.K(0),
                                (int) getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement.getLong(1)
                            );
                            result2.add(cachedPhotoEntry);
                        }
                        return result2;
                    } finally {
                        getPhotoPlateNearDatesFromHistoryTimeSQLiteStatement.close();
                    }
                }
                case 19: {
                    fr2 connection = (fr2) arg;
                    // seconds_past is the current time minus the row timestamp, both turned into
                    // Unix seconds; a row stored 90 seconds ago gives 90.
                    lr2 getFewPlateTimesFromHistoryTimeSQLiteStatement = connection.c0("\n\t\tSELECT \n\t\t\tplate_data, \n\t\t\tCAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - CAST(strftime('%s', timestamp) as integer) \n\t\t\t\tas seconds_past \n\t\tFROM \n\t\t\thistory_time \n\t\tORDER BY \n\t\t\ttimestamp DESC \n\t\tLIMIT \n\t\t\t?\n\t");
                    try {
                        // Here 50L is passed for the single LIMIT placeholder, so up to 50 plate
                        // times are returned, newest first.
                        getFewPlateTimesFromHistoryTimeSQLiteStatement.h(50L, 1);
                        ArrayList result2 = new ArrayList<PlateTime>();
                        while (getFewPlateTimesFromHistoryTimeSQLiteStatement.a0()) {
                            // seconds_past stays a long here, unlike the photo count in cases 7
                            // and 18, which is narrowed to int.
                            PlateTime plateTime = new PlateTime(getFewPlateTimesFromHistoryTimeSQLiteStatement.K(0),
                                getFewPlateTimesFromHistoryTimeSQLiteStatement.getLong(1));
                            result2.add(plateTime);
                        }
                        return result2;
                    } finally {
                        getFewPlateTimesFromHistoryTimeSQLiteStatement.close();
                    }
                }
                case 20: {
                    fr2 connection = (fr2) arg;
                    lr2 getHistoryTimeRecordsCountSQLiteStatement = connection.c0("SELECT count(*) FROM history_time");
                    try {
                        // When no row comes back the count falls back to 0; a count(*) query
                        // otherwise returns one row.
                        return getHistoryTimeRecordsCountSQLiteStatement.a0() ? (int) getHistoryTimeRecordsCountSQLiteStatement.getLong(0) : 0;
                    } finally {
                        getHistoryTimeRecordsCountSQLiteStatement.close();
                    }
                }
                case 21: {
                    KeyValueNode keyValueNode = (KeyValueNode) arg;
                    BaseAction baseAction = keyValueNode.tail;
                    KeyValueNode node;
                    if (baseAction instanceof KeyValueNode) {
                        node = (KeyValueNode) baseAction;
                    } else {
                        node = null;
                    }
                    return node;
                }
                case 22: {
                    KeyValueNode keyValueNode = (KeyValueNode) arg;
                    return keyValueNode.key + "=" + keyValueNode.value;
                }
                case 23: {
                    fr2 connection = (fr2) arg;
                    // Adds the number of photo_under_uploading rows to every count value stored in
                    // records_count.
                    lr2 getUploadingFilesAndRecordsCountSQLiteStatement = connection.c0("SELECT sum(cnt) FROM (\tSELECT count(*) as cnt FROM photo_under_uploading \tUNION ALL \tSELECT count as cnt FROM records_count)");
                    try {
                        // Same query as case 25, but a missing row maps to 0 and the column is
                        // read without a null check, so a NULL sum is read as a plain long.
                        return getUploadingFilesAndRecordsCountSQLiteStatement.a0() ? (int) getUploadingFilesAndRecordsCountSQLiteStatement.getLong(0) : 0;
                    } finally {
                        getUploadingFilesAndRecordsCountSQLiteStatement.close();
                    }
                }
                case 24: {
                    fr2 connection = (fr2) arg;
                    // No WHERE clause, so the count in every records_count row drops by one.
                    lr2 statement = connection.c0("UPDATE records_count SET count = count - 1");
                    try {
                        statement.a0();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    fr2 connection = (fr2) arg;
                    lr2 getUploadingFilesAndRecordsCountSQLiteStatement = connection.c0("SELECT sum(cnt) FROM (\tSELECT count(*) as cnt FROM photo_under_uploading \tUNION ALL \tSELECT count as cnt FROM records_count)");
                    try {
                        // SQL sum of no rows is NULL, so if both tables are empty this returns
                        // null rather than 0.
                        return getUploadingFilesAndRecordsCountSQLiteStatement.a0() && !getUploadingFilesAndRecordsCountSQLiteStatement.isNull(0)
                            ? ((int) getUploadingFilesAndRecordsCountSQLiteStatement.getLong(0))
                            : null;
                    } finally {
                        getUploadingFilesAndRecordsCountSQLiteStatement.close();
                    }
                }
                case 26: {
                    RangeValue rangeValue = (RangeValue) arg;
                    // True when the range is not a single point, for example start 2 and end 5.
                    if (rangeValue.end != rangeValue.start) {
                        return true;
                    }
                    return false;
                }
                case 27: {
                    RangeValue rangeValue2 = (RangeValue) arg;
                    // The exact complement of case 26: true only when start equals end.
                    if (rangeValue2.end == rangeValue2.start) {
                        return true;
                    }
                    return false;
                }
                case 28: {
                    Object maxBy;
                    // Keeps the largest element according to RANGE_ORDER; an empty iterable gives
                    // null.
                    Iterator iterator = ((Iterable) arg).iterator();
                    if (!iterator.hasNext()) {
                        maxBy = null;
                    } else {
                        Object maxElem = iterator.next();
                        while (iterator.hasNext()) {
                            Object e = iterator.next();
                            // An element replaces the current maximum only when strictly greater,
                            // so among equal elements the first one wins.
                            if (SwitchComparator.RANGE_ORDER.compare(maxElem, e) < 0) {
                                maxElem = e;
                            }
                        }
                        maxBy = maxElem;
                    }
                    // The cast happens after the search, so a non-RangeValue element surfaces here
                    // only if it was the maximum.
                    return (RangeValue) maxBy;
                }
                // Catches every selector not matched above, including 17's neighbours beyond 28
                // and negatives.
                default: {
                    fr2 connection = (fr2) arg;
                    lr2 getprofilePhotoCacheRecordsCountSQLiteStatement = connection.c0("SELECT count(*) FROM profile_photo_cache");
                    try {
                        return getprofilePhotoCacheRecordsCountSQLiteStatement.a0() ? (int) getprofilePhotoCacheRecordsCountSQLiteStatement.getLong(0) : 0;
                    } finally {
                        getprofilePhotoCacheRecordsCountSQLiteStatement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // invoke declares no checked exceptions, so rethrow lets checked ones such as SQL or
            // IO errors pass without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so it cannot fail; the RuntimeException
        // return type lets callers write throw rethrow(...) to end a branch, though the method
        // never returns normally.
        throw (T) thrown;
    }
}
