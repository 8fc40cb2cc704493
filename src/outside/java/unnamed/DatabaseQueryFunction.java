/*
 * Runs one of a fixed set of single-argument operations on the object passed to invoke, chosen by
 * the integer id given at construction. Every id outside 0 to 27 falls to the default case. Each
 * database case prepares a statement, binds the stored string as parameter 1, steps it and maps
 * any rows. It closes the statement in a finally block even when stepping or mapping throws. Reads
 * return a list, a single object or null; writes return a shared empty result or, for some
 * updates, the changed-row count, while id 16 combines two strings instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DatabaseQueryFunction implements Callback {
    /**
     * Selects the operation in invoke. Ids 0 to 27 each have their own case; any other value,
     * including negatives, deletes a workspec row.
     */
    public final int queryId;
    /**
     * Bound as the only SQL parameter in every database case, and used as the prefix or fallback
     * string in case 16.
     */
    public final String argument;

    /**
     * The constructor takes the string first and the id second, the reverse of the field order.
     */
    public DatabaseQueryFunction(String arg, int id) {
        this.queryId = id;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            int id = this.queryId;
            // One shared marker object, returned by every case that only writes and reports no
            // count.
            EmptyResult result = EmptyResult.INSTANCE;
            String arg = this.argument;
            DbStatement statement;
            switch (id) {
                case 0: {
                    DatabaseConnection db = (DatabaseConnection) connection;
                    // getClass() throws NullPointerException on a null connection before any
                    // statement is prepared.
                    db.getClass();
                    // Returns every photo id recorded for the plate in row order, boxed as Long.
                    // No match yields an empty list, never null.
                    statement = db.prepare("\n\t\tSELECT \n\t\t\tphotoId \n\t\tFROM \n\t\t\tAddedPhoto \n\t\tWHERE \n\t\t\tplateData = ?\n\t");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out = new ArrayList();
                        // step returns true once per row and false after the last, so the loop
                        // reads every match.
                        while (statement.step()) {
                            out.add(Long.valueOf(statement.getLong(0)));
                        }
                        return out;
                    } finally {
                        // The finally block runs after the return value is computed, so the list
                        // is complete and the statement is closed on every path.
                        statement.close();
                    }
                }
                case 1: {
                    DatabaseConnection db2 = (DatabaseConnection) connection;
                    db2.getClass();
                    // Only a cache row whose timestamp comes after the moment seven days before
                    // now matches; SQLite computes that moment in UTC.
                    statement = db2.prepare("SElECT * FROM avg_price_cache WHERE plate = ? AND datetime('now', '-7 day') < timestamp");
                    try {
                        statement.bindString(1, arg);
                        // Column indexes are looked up by name once, before stepping, because
                        // SELECT * leaves their positions to the table definition.
                        int col0 = CursorUtil.columnIndex(statement, "plate");
                        int col1 = CursorUtil.columnIndex(statement, "timestamp");
                        int col2 = CursorUtil.columnIndex(statement, "data");
                        // AveragePrice is built from the three text columns, with the data column
                        // passed along as stored.
                        AveragePrice price = null;
                        // Only the first matching row is read; no match returns null.
                        if (statement.step()) {
                            String plate = statement.getString(col0);
                            String ts = statement.getString(col1);
                            String json = statement.getString(col2);
                            price = new AveragePrice(plate, ts, json);
                        }
                        return price;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    DatabaseConnection db3 = (DatabaseConnection) connection;
                    db3.getClass();
                    // Reads one boolean: true when at least one dependency names the argument as
                    // its prerequisite. COUNT always produces a row, so the false default applies
                    // only if step returns none.
                    statement = db3.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindString(1, arg);
                        boolean flag = false;
                        if (statement.step()) {
                            // The value is narrowed to int before the zero test. SQLite returns 1
                            // or 0 for the comparison, so the cast cannot change the answer.
                            flag = ((int) statement.getLong(0)) != 0;
                        }
                        return flag;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    DatabaseConnection db4 = (DatabaseConnection) connection;
                    db4.getClass();
                    // Lists the ids of every work spec that depends on the given prerequisite; the
                    // list is empty when none do.
                    statement = db4.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out2 = new ArrayList();
                        while (statement.step()) {
                            out2.add(statement.getString(0));
                        }
                        return out2;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    DatabaseConnection db5 = (DatabaseConnection) connection;
                    db5.getClass();
                    // True when no dependency of the given spec points at a workspec row whose
                    // state is other than 2. A spec with no dependencies also yields true.
                    statement = db5.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement.bindString(1, arg);
                        boolean flag2 = false;
                        if (statement.step()) {
                            flag2 = ((int) statement.getLong(0)) != 0;
                        }
                        return flag2;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    DatabaseConnection db6 = (DatabaseConnection) connection;
                    db6.getClass();
                    // Deleting a plate that has no favorite row is not an error and still returns
                    // the empty result.
                    statement = db6.prepare("DELETE FROM favorite_time WHERE plate_data = ?");
                    try {
                        statement.bindString(1, arg);
                        // step is called once for its side effect; its row flag is ignored because
                        // a DELETE yields no rows.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 6: {
                    DatabaseConnection db7 = (DatabaseConnection) connection;
                    db7.getClass();
                    // Writes a row stamped with the current time. On a uniqueness conflict SQLite
                    // replaces the existing row instead of failing.
                    statement = db7.prepare("INSERT OR REPLACE INTO favorite_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 7: {
                    DatabaseConnection db8 = (DatabaseConnection) connection;
                    db8.getClass();
                    // Cases 7 to 9 each clear one history table for the plate. They are separate
                    // ids, so clearing those three tables takes three calls.
                    statement = db8.prepare("DELETE FROM history_preview WHERE plate_data = ?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 8: {
                    DatabaseConnection db9 = (DatabaseConnection) connection;
                    db9.getClass();
                    statement = db9.prepare("DELETE FROM history_info WHERE plate_data = ?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 9: {
                    DatabaseConnection db10 = (DatabaseConnection) connection;
                    db10.getClass();
                    statement = db10.prepare("DELETE FROM history_new_photos WHERE plate_data = ?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 10: {
                    DatabaseConnection db11 = (DatabaseConnection) connection;
                    db11.getClass();
                    // Same insert-or-replace pattern as the favorite case, stamping the plate in
                    // history_time with the current time.
                    statement = db11.prepare("INSERT OR REPLACE INTO history_time (plate_data, timestamp) VALUES (?, CURRENT_TIMESTAMP)");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 11: {
                    DatabaseConnection db12 = (DatabaseConnection) connection;
                    db12.getClass();
                    // Together with cases 7 to 9, this covers the four history tables touched in
                    // this class.
                    statement = db12.prepare("DELETE FROM history_time WHERE plate_data = ?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 12: {
                    DatabaseConnection db13 = (DatabaseConnection) connection;
                    db13.getClass();
                    // Cases 12 and 13 match the argument against old_number_plate and number_plate
                    // respectively. Each returns the photo ids as Long values.
                    statement = db13.prepare("SELECT photo_id FROM report WHERE old_number_plate = ?");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out3 = new ArrayList();
                        while (statement.step()) {
                            out3.add(Long.valueOf(statement.getLong(0)));
                        }
                        return out3;
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    DatabaseConnection db14 = (DatabaseConnection) connection;
                    db14.getClass();
                    statement = db14.prepare("SELECT photo_id FROM report WHERE number_plate = ?");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out4 = new ArrayList();
                        while (statement.step()) {
                            out4.add(Long.valueOf(statement.getLong(0)));
                        }
                        return out4;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    DatabaseConnection db15 = (DatabaseConnection) connection;
                    db15.getClass();
                    // Deletes by URI string, so the argument must match the stored text exactly.
                    statement = db15.prepare("DELETE FROM photo_under_uploading WHERE uri = ?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 15: {
                    DatabaseConnection db16 = (DatabaseConnection) connection;
                    db16.getClass();
                    // Returns the stored long for the key, or null when the key is missing or its
                    // value is SQL NULL. isNull prevents a NULL from being read as 0.
                    statement = db16.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement.bindString(1, arg);
                        if (statement.step() && !statement.isNull(0)) {
                            Long l = statement.getLong(0);
                            return l;
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    String input = (String) connection;
                    // getClass() rejects a null input at once.
                    input.getClass();
                    // When the input does not pass the check, the argument is prefixed to it: "ab"
                    // and "c" give "abc". Otherwise the longer of input and argument is kept, and
                    // input wins a tie.
                    return !StringChecks.shouldReplace(input) ? arg.concat(input) : input.length() >= arg.length() ? input : arg;
                }
                case 17: {
                    DatabaseConnection db17 = (DatabaseConnection) connection;
                    db17.getClass();
                    // Cases 17 and 19 remove the system-id and progress rows for one work spec;
                    // the default case removes the work spec row itself.
                    statement = db17.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 18: {
                    DatabaseConnection db18 = (DatabaseConnection) connection;
                    db18.getClass();
                    // Lists every name attached to the work spec; the list is empty when it has
                    // none.
                    statement = db18.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out5 = new ArrayList();
                        while (statement.step()) {
                            out5.add(statement.getString(0));
                        }
                        return out5;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    DatabaseConnection db19 = (DatabaseConnection) connection;
                    db19.getClass();
                    statement = db19.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 20: {
                    DatabaseConnection db20 = (DatabaseConnection) connection;
                    db20.getClass();
                    // Loads a full work spec by id, or returns null when no row matches. Each
                    // column index is resolved by name before stepping.
                    statement = db20.prepare("SELECT * FROM workspec WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        int col = CursorUtil.columnIndex(statement, "id");
                        int col2 = CursorUtil.columnIndex(statement, "state");
                        int col3 = CursorUtil.columnIndex(statement, "worker_class_name");
                        int col4 = CursorUtil.columnIndex(statement, "input_merger_class_name");
                        int col5 = CursorUtil.columnIndex(statement, "input");
                        int col6 = CursorUtil.columnIndex(statement, "output");
                        int col7 = CursorUtil.columnIndex(statement, "initial_delay");
                        int col8 = CursorUtil.columnIndex(statement, "interval_duration");
                        int col9 = CursorUtil.columnIndex(statement, "flex_duration");
                        int col10 = CursorUtil.columnIndex(statement, "run_attempt_count");
                        int col11 = CursorUtil.columnIndex(statement, "backoff_policy");
                        int col12 = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                        int col13 = CursorUtil.columnIndex(statement, "last_enqueue_time");
                        int col14 = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                        int col15 = CursorUtil.columnIndex(statement, "schedule_requested_at");
                        int col16 = CursorUtil.columnIndex(statement, "run_in_foreground");
                        int col17 = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                        int col18 = CursorUtil.columnIndex(statement, "period_count");
                        int col19 = CursorUtil.columnIndex(statement, "generation");
                        int col20 = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                        int col21 = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                        int col22 = CursorUtil.columnIndex(statement, "stop_reason");
                        int col23 = CursorUtil.columnIndex(statement, "trace_tag");
                        int col24 = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                        int col25 = CursorUtil.columnIndex(statement, "required_network_type");
                        int col26 = CursorUtil.columnIndex(statement, "required_network_request");
                        int col27 = CursorUtil.columnIndex(statement, "requires_charging");
                        int col28 = CursorUtil.columnIndex(statement, "requires_device_idle");
                        int col29 = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                        int col30 = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                        int col31 = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                        int col32 = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                        int col33 = CursorUtil.columnIndex(statement, "content_uri_triggers");
                        WorkSpecEntry spec = null;
                        if (statement.step()) {
                            String id2 = statement.getString(col);
                            // Integer codes in state, backoff_policy, out_of_quota_policy and
                            // required_network_type are converted to enums by the helper methods.
                            int stateInt = (int) statement.getLong(col2);
                            WorkState ws = MiscUtils.toWorkState(stateInt);
                            String workerClass = statement.getString(col3);
                            String mergerClass = statement.getString(col4);
                            byte[] constraintsRow = statement.getBlob(col5);
                            WorkData input5 = WorkData.EMPTY;
                            // The input and output blobs are decoded into work data objects by the
                            // same helper.
                            WorkData wrapped = CursorUtil.dataFromBytes(constraintsRow);
                            WorkData result2 = CursorUtil.dataFromBytes(statement.getBlob(col6));
                            long delay = statement.getLong(col7);
                            long interval = statement.getLong(col8);
                            long flex = statement.getLong(col9);
                            int attempts = (int) statement.getLong(col10);
                            BackoffMode policy = MiscUtils.toBackoffPolicy((int) statement.getLong(col11));
                            long backoff = statement.getLong(col12);
                            long enqueue = statement.getLong(col13);
                            long retention = statement.getLong(col14);
                            long scheduled = statement.getLong(col15);
                            // SQLite has no boolean type, so flags are stored as integers and any
                            // non-zero value reads as true.
                            boolean flag3 = ((int) statement.getLong(col16)) != 0;
                            WorkQuotaPolicy quota = MiscUtils.toOutOfQuotaPolicy((int) statement.getLong(col17));
                            int periodCount = (int) statement.getLong(col18);
                            int generation = (int) statement.getLong(col19);
                            long nextOverride = statement.getLong(col20);
                            int nextGen = (int) statement.getLong(col21);
                            int stopReason = (int) statement.getLong(col22);
                            String traceTag = null;
                            // Both trace_tag and backoff_on_system_interruptions are nullable. The
                            // isNull checks keep SQL NULL as Java null, where getLong would
                            // otherwise return 0 and read as false.
                            if (!statement.isNull(col23)) {
                                traceTag = statement.getString(col23);
                            }
                            Boolean backoffSystem = null;
                            if (!statement.isNull(col24)) {
                                Boolean b = ((int) statement.getLong(col24)) != 0;
                                backoffSystem = b;
                            }
                            NetworkKind netType = MiscUtils.toNetworkType((int) statement.getLong(col25));
                            // The network request blob and the content URI blob are deserialized
                            // by helpers; the URI set is a LinkedHashSet, so it keeps insertion
                            // order.
                            NetworkRequest2 networkReq = MiscUtils.deserializeIntPairs(statement.getBlob(col26));
                            boolean requiresCharging = ((int) statement.getLong(col27)) != 0;
                            boolean requiresIdle = ((int) statement.getLong(col28)) != 0;
                            boolean batteryOk = ((int) statement.getLong(col29)) != 0;
                            boolean storageOk = ((int) statement.getLong(col30)) != 0;
                            long contentDelay = statement.getLong(col31);
                            long maxDelay = statement.getLong(col32);
                            LinkedHashSet uriSet = MiscUtils.deserializeUriSet(statement.getBlob(col33));
                            // The constraint columns are grouped into one constraints object,
                            // which is then passed into the spec with the remaining fields.
                            WorkConstraints constraints = new WorkConstraints(networkReq, netType, requiresCharging, requiresIdle, batteryOk, storageOk, contentDelay, maxDelay, uriSet);
                            spec = new WorkSpecEntry(id2, ws, workerClass, mergerClass, wrapped, result2, delay, interval, flex, constraints, attempts, policy, backoff, enqueue, retention, scheduled, flag3, quota, periodCount, generation, nextOverride, nextGen, stopReason, traceTag, backoffSystem);
                        }
                        return spec;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    DatabaseConnection db21 = (DatabaseConnection) connection;
                    db21.getClass();
                    // Returns only the state of the work spec, or null when no row matches.
                    statement = db21.prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        WorkState result3 = null;
                        if (statement.step()) {
                            Integer value = null;
                            if (!statement.isNull(0)) {
                                // The column is read through a nullable Integer, so a NULL state
                                // yields null rather than the enum for code 0.
                                value = (int) statement.getLong(0);
                            }
                            if (value != null) {
                                WorkState ws2 = MiscUtils.toWorkState(value);
                                result3 = ws2;
                            }
                        }
                        return result3;
                    } finally {
                        statement.close();
                    }
                }
                case 22: {
                    DatabaseConnection db22 = (DatabaseConnection) connection;
                    db22.getClass();
                    // Lists the ids of work specs carrying the given name whose state is not 2, 3
                    // or 5.
                    statement = db22.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out6 = new ArrayList();
                        while (statement.step()) {
                            out6.add(statement.getString(0));
                        }
                        return out6;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    DatabaseConnection db23 = (DatabaseConnection) connection;
                    db23.getClass();
                    // Moves the spec to state 5 and sets stop_reason in the same statement: 1 when
                    // it was in state 1, otherwise -256. The CASE sees the old state because
                    // SQLite evaluates every SET expression against the row before the update.
                    statement = db23.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                        // The changed-row count is read from the connection after stepping; 0
                        // means no spec had this id.
                        return Integer.valueOf(TransactionRunner.getChangedRowCount(db23));
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    DatabaseConnection db24 = (DatabaseConnection) connection;
                    db24.getClass();
                    // Resets the retry counter and reports how many rows changed, 0 when no spec
                    // has this id.
                    statement = db24.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                        return Integer.valueOf(TransactionRunner.getChangedRowCount(db24));
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    DatabaseConnection db25 = (DatabaseConnection) connection;
                    db25.getClass();
                    // Increments period_count inside SQL, so the read and the write happen in one
                    // statement. Unlike case 24, this case returns the empty result, not a count.
                    statement = db25.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 26: {
                    DatabaseConnection db26 = (DatabaseConnection) connection;
                    db26.getClass();
                    // Collects the output data of every prerequisite of the given spec, one
                    // decoded entry per row, in the order SQLite returns them.
                    statement = db26.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    try {
                        statement.bindString(1, arg);
                        ArrayList out7 = new ArrayList();
                        while (statement.step()) {
                            byte[] blob = statement.getBlob(0);
                            WorkData empty = WorkData.EMPTY;
                            out7.add(CursorUtil.dataFromBytes(blob));
                        }
                        return out7;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    DatabaseConnection db27 = (DatabaseConnection) connection;
                    db27.getClass();
                    // Increments run_attempt_count and returns the changed-row count, for example
                    // 1 after raising one spec's count from 2 to 3.
                    statement = db27.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                        return Integer.valueOf(TransactionRunner.getChangedRowCount(db27));
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    DatabaseConnection db28 = (DatabaseConnection) connection;
                    db28.getClass();
                    // Reached by every id without its own case; deletes the work spec row itself.
                    statement = db28.prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        statement.bindString(1, arg);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return result;
                }
            }
        } catch (Throwable t) {
            // Checked exceptions from the database layer pass through unchanged and unwrapped,
            // even though invoke declares none.
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
