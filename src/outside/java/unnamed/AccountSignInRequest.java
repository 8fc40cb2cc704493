/*
 * Holds a session id, an Android account, a version number and a signed-in Google account, and
 * writes them into a Parcel as four numbered fields, ids 1 to 4, in the order they are declared.
 * Reading instances back from a parcel goes through the shared CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new ParcelCreator(11);
    public final int sessionId;
    public final Account account;
    public final int version;
    public final GoogleSignInAccount signInAccount;

    public AccountSignInRequest(int sessionId, Account account, int version, GoogleSignInAccount signInAccount) {
        this.sessionId = sessionId;
        this.account = account;
        this.version = version;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this first call is passed to the last call, so those two calls
        // enclose every field written between them.
        int start = ImageCache2.z(parcel, 20293);
        // Each int field is written after a call that takes its field id and 4, while each object
        // field goes through one call that takes the id, the value and the caller's flags.
        ImageCache2.y(parcel, 1, 4);
        parcel.writeInt(this.sessionId);
        ImageCache2.t(parcel, 2, this.account, i);
        ImageCache2.y(parcel, 3, 4);
        parcel.writeInt(this.version);
        ImageCache2.t(parcel, 4, this.signInAccount, i);
        ImageCache2.D(parcel, start);
    }
}
