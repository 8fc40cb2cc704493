/*
 * Runs one fixed SQL statement on the DatabaseConnection passed to invoke, chosen by queryIndex,
 * and binds the stored long value to its single placeholder. Each branch prepares its own
 * statement, binds, steps and closes it in a finally block, so the object keeps no state between
 * calls beyond its two final fields. Delete branches return Unit, except the profile_photo_cache
 * delete, which returns TransactionRunner.countChanges for the connection. Read branches return a
 * list of PlateEntity, a list of WorkSpec, or a Long that may be null. Any throwable from any
 * branch leaves through rethrow unchanged.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runs one of several fixed statements chosen by queryIndex against the connection passed to
 * invoke; photoId is the single bound value for every branch, even where it is compared to a time
 * column.
 */
public final class PhotoQueryFunction implements ThrowingFunction {
   /**
    * Picks the branch in invoke: 0 to 6 select the report, AddedPhoto, photo_under_uploading and
    * profile_photo_cache statements, and any other value, negative ones included, runs the
    * workspec query.
    */
   public final int queryIndex;
   /**
    * The only value bound in every branch; despite the name it acts as a created_at cutoff in case
    * 2 and a lowest last_enqueue_time in the default branch.
    */
   public final long photoId;

   /**
    * Parameters come as photoId then queryIndex, the reverse of the field order, so a call such as
    * new PhotoQueryFunction(42, 3) deletes the report rows whose photo_id is 42.
    */
   public PhotoQueryFunction(long photoId, int queryIndex) {
      this.queryIndex = queryIndex;
      this.photoId = photoId;
   }

   /**
    * The caller must cast the result by branch: Unit for cases 0, 2, 3 and 5, an ArrayList for
    * case 1 and the default, a Long or null for case 4, and the countChanges result for case 6.
    */
   @Override
   public final Object invoke(Object input) {
      try {
         // Held in a local so each delete branch returns the same singleton.
         Unit unit = Unit.INSTANCE;
         long photoId = this.photoId;
         // A null input passes this cast and fails later at getClass; an input of another type
         // throws ClassCastException here, which the outer catch rethrows unchanged.
         DatabaseConnection connection = (DatabaseConnection) input;
         // No case falls through: each one ends in a return or a throw inside its try block.
         switch (queryIndex) {
            case 0:
               {
                  // Throws NullPointerException here if the input was null, before any statement
                  // is prepared.
                  connection.getClass();
                  // The statement is prepared before the try, so if prepareStatement throws there
                  // is nothing to close and the finally block is never entered.
                  SqlStatement statement = connection.prepareStatement("DELETE FROM AddedPhoto WHERE photoId = ?");
                  try {
                     statement.bindLong(photoId, 1);
                     // One step runs the DELETE and its boolean result is ignored; matching zero
                     // rows is not an error and still returns Unit.
                     statement.step();
                     // The finally block closes the statement after the return value is computed
                     // but before control reaches the caller.
                     return unit;
                  } finally {
                     statement.close();
                  }
               }

            case 1:
               {
                  connection.getClass();
                  SqlStatement statement =
                     connection.prepareStatement("SELECT * FROM report WHERE photo_id = ?");
                  try {
                     statement.bindLong(photoId, 1);
                     // Column indexes are looked up once, before the loop; a missing column throws
                     // before any row is read.
                     int idx = CursorUtil.getColumnIndexOrThrow(statement, "number_plate_id");
                     int idx_1 = CursorUtil.getColumnIndexOrThrow(statement, "photo_id");
                     int idx_2 = CursorUtil.getColumnIndexOrThrow(statement, "old_number_plate");
                     int idx_3 = CursorUtil.getColumnIndexOrThrow(statement, "number_plate");
                     int idx_4 = CursorUtil.getColumnIndexOrThrow(statement, "created_at");
                     // A fresh list is created on each call, so callers never share a result list.
                     ArrayList arrayList = new ArrayList();

                     // Each true from step is one row; the loop ends at the first false, and rows
                     // keep the order the query returns them in, which is unspecified because the
                     // SQL has no ORDER BY.
                     while (statement.step()) {
                        // number_plate_id is narrowed to int, so stored values outside the int
                        // range would wrap.
                        int id = (int)statement.getLong(idx);
                        long photoId_1 = statement.getLong(idx_1);
                        String oldNumberPlate;
                        // old_number_plate may be NULL and is kept as null; number_plate is read
                        // without a null check.
                        if (statement.isNull(idx_2)) {
                           oldNumberPlate = null;
                        } else {
                           oldNumberPlate = statement.getString(idx_2);
                        }

                        String numberPlate = statement.getString(idx_3);
                        long createdAt = statement.getLong(idx_4);
                        // The number_plate_id value is passed last to PlateEntity even though it
                        // is read first; the argument order has to match that constructor rather
                        // than the column order.
                        arrayList.add(new PlateEntity(photoId_1, oldNumberPlate, numberPlate, createdAt, id));
                     }

                     // With no matching rows, an empty list is returned, never null.
                     return arrayList;
                  } finally {
                     statement.close();
                  }
               }

            case 2:
               {
                  connection.getClass();
                  // In this branch the bound value is a created_at cutoff: rows strictly older are
                  // deleted, and a row equal to it stays.
                  SqlStatement statement = connection.prepareStatement("DELETE FROM report WHERE created_at < ?");
                  try {
                     statement.bindLong(photoId, 1);
                     statement.step();
                     return unit;
                  } finally {
                     statement.close();
                  }
               }

            case 3:
               {
                  connection.getClass();
                  // Removes every report row for the photo, so one call may delete several plates;
                  // it shares its filter with the case 1 read.
                  SqlStatement statement = connection.prepareStatement("DELETE FROM report WHERE photo_id = ?");
                  try {
                     statement.bindLong(photoId, 1);
                     statement.step();
                     return unit;
                  } finally {
                     statement.close();
                  }
               }

            case 4:
               {
                  connection.getClass();
                  // Only negative number_plate_id values count, so positive ids for the same photo
                  // never affect the result.
                  SqlStatement statement =
                     connection.prepareStatement(
                        "SELECT MIN(number_plate_id) FROM report WHERE photo_id = ? AND number_plate_id < 0"
                     );
                  try {
                     statement.bindLong(photoId, 1);
                     // MIN over zero rows still yields one row holding NULL, so the isNull check
                     // is what makes "no negative id for this photo" return null.
                     if (statement.step() && !statement.isNull(0)) {
                        // Only negative ids are considered, so any non-null result is below zero.
                        return statement.getLong(0);
                     }

                     // Also reached when step returns false, so a null result does not tell the
                     // caller whether a row was produced.
                     return null;
                  } finally {
                     statement.close();
                  }
               }

            case 5:
               {
                  connection.getClass();
                  // Same delete shape as cases 0 and 3, aimed at the photo_under_uploading table
                  // and its photo_id column.
                  SqlStatement statement =
                     connection.prepareStatement(
                        "DELETE FROM photo_under_uploading WHERE photo_id = ?"
                     );
                  try {
                     statement.bindLong(photoId, 1);
                     statement.step();
                     return unit;
                  } finally {
                     statement.close();
                  }
               }

            case 6:
               {
                  connection.getClass();
                  // This delete matches the table's id column rather than a photo_id column.
                  SqlStatement statement = connection.prepareStatement("DELETE FROM profile_photo_cache WHERE id = ?");
                  try {
                     statement.bindLong(photoId, 1);
                     statement.step();
                     // Returns TransactionRunner.countChanges for this connection instead of Unit,
                     // taken after step() so it follows this delete.
                     return TransactionRunner.countChanges(connection);
                  } finally {
                     statement.close();
                  }
               }

            // Any queryIndex outside 0 to 6, including a negative one, runs this query; the bound
            // value is the lowest last_enqueue_time kept.
            default:
               {
                  connection.getClass();
                  SqlStatement statement =
                     connection.prepareStatement(
                        "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
                     );

                  // All thirty-three column indexes are resolved before the first step, so a
                  // schema missing any of them throws before any WorkSpec is built.
                  try {
                     // Rows come back newest first by last_enqueue_time, and that order is kept in
                     // the returned list.
                     statement.bindLong(photoId, 1);
                     int idx = CursorUtil.getColumnIndexOrThrow(statement, "id");
                     int idx_1 = CursorUtil.getColumnIndexOrThrow(statement, "state");
                     int idx_2 = CursorUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                     int idx_3 = CursorUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                     int idx_4 = CursorUtil.getColumnIndexOrThrow(statement, "input");
                     int idx_5 = CursorUtil.getColumnIndexOrThrow(statement, "output");
                     int idx_6 = CursorUtil.getColumnIndexOrThrow(statement, "initial_delay");
                     int idx_7 = CursorUtil.getColumnIndexOrThrow(statement, "interval_duration");
                     int idx_8 = CursorUtil.getColumnIndexOrThrow(statement, "flex_duration");
                     int idx_9 = CursorUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                     int idx_10 = CursorUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                     int idx_11 = CursorUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                     int idx_12 = CursorUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                     int idx_13 = CursorUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                     int idx_14 = CursorUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                     int idx_15 = CursorUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                     int idx_16 = CursorUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                     int idx_17 = CursorUtil.getColumnIndexOrThrow(statement, "period_count");
                     int idx_18 = CursorUtil.getColumnIndexOrThrow(statement, "generation");
                     int idx_19 = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                     int idx_20 = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                     int idx_21 = CursorUtil.getColumnIndexOrThrow(statement, "stop_reason");
                     int idx_22 = CursorUtil.getColumnIndexOrThrow(statement, "trace_tag");
                     int idx_23 = CursorUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                     int idx_24 = CursorUtil.getColumnIndexOrThrow(statement, "required_network_type");
                     int idx_25 = CursorUtil.getColumnIndexOrThrow(statement, "required_network_request");
                     int idx_26 = CursorUtil.getColumnIndexOrThrow(statement, "requires_charging");
                     int idx_27 = CursorUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                     int idx_28 = CursorUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                     int idx_29 = CursorUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                     int idx_30 = CursorUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                     int idx_31 = CursorUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                     int idx_32 = CursorUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                     ArrayList arrayList = new ArrayList();

                     while (statement.step()) {
                        String id = statement.getString(idx);
                        // The state integer is narrowed to int and handed to
                        // MiscUtils.toWorkState; the same narrow-then-convert pattern applies to
                        // backoff_policy, out_of_quota_policy and required_network_type.
                        WorkState state = MiscUtils.toWorkState((int)statement.getLong(idx_1));
                        String workerClassName = statement.getString(idx_2);
                        String inputMergerClassName = statement.getString(idx_3);
                        byte[] bytes = statement.getBlob(idx_4);
                        DataMap emptyData = DataMap.EMPTY;
                        // The input and output blobs are each decoded through
                        // CursorUtil.dataFromBytes, one call per column per row.
                        DataMap inputData = CursorUtil.dataFromBytes(bytes);
                        DataMap outputData = CursorUtil.dataFromBytes(statement.getBlob(idx_5));
                        long initialDelay = statement.getLong(idx_6);
                        long intervalDuration = statement.getLong(idx_7);
                        long flexDuration = statement.getLong(idx_8);
                        // run_attempt_count, period_count, generation,
                        // next_schedule_time_override_generation and stop_reason are stored as
                        // longs and narrowed to int, so out-of-range stored values would wrap.
                        int runAttemptCount = (int)statement.getLong(idx_9);
                        BackoffPolicy backoffPolicy = MiscUtils.toBackoffPolicy((int)statement.getLong(idx_10));
                        long backoffDelayDuration = statement.getLong(idx_11);
                        long lastEnqueueTime = statement.getLong(idx_12);
                        long minimumRetentionDuration = statement.getLong(idx_13);
                        long scheduleRequestedAt = statement.getLong(idx_14);
                        // Integer flags map to booleans with any nonzero value meaning true, e.g.
                        // 2 gives true.
                        boolean runInForeground = (int)statement.getLong(idx_15) != 0;
                        WorkQuotaPolicy outOfQuotaPolicy = MiscUtils.toOutOfQuotaPolicy((int)statement.getLong(idx_16));
                        int periodCount = (int)statement.getLong(idx_17);
                        int generation = (int)statement.getLong(idx_18);
                        // Read as a plain long with no isNull check, unlike trace_tag below, so a
                        // NULL here never becomes a null reference.
                        long nextRunTimeOverride = statement.getLong(idx_19);
                        int nextScheduleTimeOverrideGeneration = (int)statement.getLong(idx_20);
                        int stopReason = (int)statement.getLong(idx_21);
                        String traceTag;
                        // trace_tag is nullable and stays null rather than becoming an empty
                        // string.
                        if (statement.isNull(idx_22)) {
                           traceTag = null;
                        } else {
                           traceTag = statement.getString(idx_22);
                        }

                        Number nullLong;
                        // This column is a three-state flag: NULL stays null, 0 gives false and
                        // any other value gives true, so a missing value is not treated as false.
                        if (statement.isNull(idx_23)) {
                           nullLong = null;
                        } else {
                           // The narrowed int is boxed into an Integer, which lets the null case
                           // stay distinct until the Boolean is formed below.
                           nullLong = (int)statement.getLong(idx_23);
                        }

                        Boolean backoffOnSystemInterruptions;
                        if (nullLong != null) {
                           backoffOnSystemInterruptions = nullLong.intValue() != 0;
                        } else {
                           backoffOnSystemInterruptions = null;
                        }

                        NetworkType requiredNetworkType = MiscUtils.toNetworkType((int)statement.getLong(idx_24));
                        // The network request is rebuilt from its blob by
                        // MiscUtils.deserializeIntPairs, separately from the integer network type
                        // read just above.
                        NetworkRequest2 requiredNetworkRequest = MiscUtils.deserializeIntPairs(statement.getBlob(idx_25));
                        boolean requiresCharging = (int)statement.getLong(idx_26) != 0;
                        boolean requiresDeviceIdle = (int)statement.getLong(idx_27) != 0;
                        boolean requiresBatteryNotLow = (int)statement.getLong(idx_28) != 0;
                        boolean requiresStorageNotLow = (int)statement.getLong(idx_29) != 0;
                        long contentTriggerUpdateDelayMillis = statement.getLong(idx_30);
                        long contentTriggerMaxDelayMillis = statement.getLong(idx_31);
                        // The content URI triggers come back as a LinkedHashSet, so the order in
                        // which they were serialized is kept.
                        LinkedHashSet contentUriTriggers = MiscUtils.deserializeUriSet(statement.getBlob(idx_32));
                        // The constructor takes the network request before the network type, the
                        // reverse of the order the columns are read in, so reordering these
                        // arguments would mismatch the types.
                        Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
                        // The arguments follow WorkSpec's constructor order, with constraints
                        // placed between flexDuration and runAttemptCount rather than at the
                        // position of their columns.
                        arrayList.add(
                           new WorkSpec(
                              id,
                              state,
                              workerClassName,
                              inputMergerClassName,
                              inputData,
                              outputData,
                              initialDelay,
                              intervalDuration,
                              flexDuration,
                              constraints,
                              runAttemptCount,
                              backoffPolicy,
                              backoffDelayDuration,
                              lastEnqueueTime,
                              minimumRetentionDuration,
                              scheduleRequestedAt,
                              runInForeground,
                              outOfQuotaPolicy,
                              periodCount,
                              generation,
                              nextRunTimeOverride,
                              nextScheduleTimeOverrideGeneration,
                              stopReason,
                              traceTag,
                              backoffOnSystemInterruptions
                           )
                        );
                     }

                     // Returns an empty list when no row has last_enqueue_time at or above the
                     // bound and a state of 2, 3 or 5.
                     return arrayList;
                  } finally {
                     statement.close();
                  }
               }
         }
      } catch (Throwable throwable) {
         // rethrow never returns; the throw keyword here only lets the compiler accept that no
         // value is returned. Checked exceptions pass through unwrapped.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable unchanged, checked or not.
   private static final <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      // The cast to T is unchecked and erased, so it never fails at runtime and the original
      // throwable object is thrown as is.
      throw (T) e;
   }
}
