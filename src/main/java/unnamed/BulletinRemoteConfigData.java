/*
 * Immutable value that pairs a user group id with an optional date, and compares, hashes and
 * prints both fields.
 */
package unnamed;

import java.time.LocalDate;

public final class BulletinRemoteConfigData {
    /**
     * Fallback value with group 0 and no date.
     */
    public static final BulletinRemoteConfigData DEFAULT = new BulletinRemoteConfigData(0, null);
    public final int userGroupId;
    public final LocalDate date;

    public BulletinRemoteConfigData(int i, LocalDate localDate) {
        this.userGroupId = i;
        this.date = localDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinRemoteConfigData)) {
            return false;
        }
        BulletinRemoteConfigData bulletinRemoteConfigData = (BulletinRemoteConfigData) obj;
        // Dates are compared through Objects2.areEqual, so two null dates count as equal.
        if (this.userGroupId == bulletinRemoteConfigData.userGroupId && Objects2.areEqual(this.date, bulletinRemoteConfigData.date)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id plus the date's hash, or plus 0 for a null date. Id 2 with
        // no date gives 62.
        int hashCode = Integer.hashCode(this.userGroupId) * 31;
        LocalDate localDate = this.date;
        return hashCode + (localDate == null ? 0 : localDate.hashCode());
    }

    @Override
    public final String toString() {
        return "BulletinRemoteConfigData(userGroupId=" + this.userGroupId + ", date=" + this.date + ")";
    }
}
