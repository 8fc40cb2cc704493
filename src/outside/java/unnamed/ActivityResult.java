/*
 * Carries an activity result code and an optional Intent across a Parcel and shows the code by
 * name in toString. writeToParcel writes the code, then a presence flag (0 or 1), then the Intent
 * when present. The Parcel constructor reads the same fields in the same order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public final int resultCode;

    public final Intent data;
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ResultCreator(1);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints RESULT_OK and 0 prints RESULT_CANCELED; any other code, such as 5, prints as
        // its number.
        String str = i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK";
        sb.append(str);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resultCode);
        Intent intent = this.data;
        out.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(out, flags);
        }
    }

    /**
     * The Intent comes first and the result code second.
     */
    public ActivityResult(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        // The flag check mirrors writeToParcel, so a null data field round-trips as null without
        // an Intent being read.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
