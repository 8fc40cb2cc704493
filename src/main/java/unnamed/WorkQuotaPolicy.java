/*
 * Two choices: run as non-expedited work request, or drop it.
 */
package unnamed;

public enum WorkQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
