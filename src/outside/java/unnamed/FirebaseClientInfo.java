/*
 * Value object that wraps one androidClientInfo, with the client type fixed to
 * pv.ANDROID_FIREBASE. Equality, hashing and text form all come from that type plus the wrapped
 * info.
 */
package unnamed;

public final class FirebaseClientInfo extends ClientInfoBase {
    public final hh androidClientInfo;

    public FirebaseClientInfo(hh androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ClientInfoBase)
                && pv.ANDROID_FIREBASE.equals(pv.ANDROID_FIREBASE)
                && androidClientInfo.equals(((FirebaseClientInfo) ((ClientInfoBase) obj)).androidClientInfo);
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed type's hash with the wrapped info's hash using the 1000003
        // multiply-and-xor pattern, so equal infos give equal hashes.
        int hash = pv.ANDROID_FIREBASE.hashCode();
        return (((hash ^ 1000003) * 1000003) ^ androidClientInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + pv.ANDROID_FIREBASE + ", androidClientInfo=" + androidClientInfo + "}";
    }
}
