/*
 * Immutable value that pairs a required PendingIntent with an isNoOp flag and gives them value
 * equality, hashing and a readable text form.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo2 extends fp2 {

    public final PendingIntent pendingIntent;

    public final boolean isNoOp;

    public ReviewInfo2(PendingIntent pendingIntent, boolean isNoOp) {
        // A null intent makes Errors.nullPointer run and the constructor end by throwing, so no
        // instance ever holds null.
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
            return;
        }
        Errors.nullPointer("Null pendingIntent");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof fp2) {
            ReviewInfo2 other = (ReviewInfo2) obj;
            if (this.pendingIntent.equals(other.pendingIntent) && this.isNoOp == other.isNoOp) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The intent's hash is mixed with one of two fixed constants picked by isNoOp, so equal
        // instances hash equally.
        return ((((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231)) * 1);
    }

    public final String toString() {
        String pendingIntent = this.pendingIntent.toString();
        boolean noOp = this.isNoOp;
        // The buffer is presized from the intent text length plus a fixed allowance for the
        // labels.
        StringBuilder sb = new StringBuilder(pendingIntent.length() + 53 + "ReviewInfo".length());
        sb.append("ReviewInfo");
        sb.append("{");
        sb.append("pendingIntent=");
        sb.append(pendingIntent);
        sb.append(", ");
        sb.append("isNoOp=");
        sb.append(noOp);
        sb.append("}");
        return sb.toString();
    }
}
