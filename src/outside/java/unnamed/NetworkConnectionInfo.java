/*
 * Value type that describes a network connection by its connection type and mobile subtype, either
 * of which may be null; equals, hashCode and toString all cover both fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final ConnectionType networkType;
    public final MobileNetworkSubtype mobileSubtype;

    public NetworkConnectionInfo(ConnectionType networkType, MobileNetworkSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ConnectionInfo) {
            ConnectionInfo that = (ConnectionInfo)other;
            ConnectionType networkType = this.networkType;
            // Each field is compared null-safely: two nulls match, a null against a non-null does
            // not, and otherwise the field's equals decides.
            if (networkType == null ? ((NetworkConnectionInfo)that).networkType != null : !networkType.equals(((NetworkConnectionInfo)that).networkType)) {
                return false;
            }
            MobileNetworkSubtype mobileSubtype = this.mobileSubtype;
            if (mobileSubtype == null ? ((NetworkConnectionInfo)that).mobileSubtype != null : !mobileSubtype.equals(((NetworkConnectionInfo)that).mobileSubtype)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ConnectionType networkType = this.networkType;
        int subtypeHash = 0;
        // The network hash, or 0 for null, is XORed with a fixed constant and multiplied by
        // another; the subtype hash, or 0 for null, is then XORed in. With both fields null the
        // result is that constant product, the same for every such instance, and with only the
        // subtype set the subtype hash flips bits of that product.
        int result = ((int)(networkType == null ? 0 : networkType.hashCode()) ^ 0xF4243) * 1000003;
        MobileNetworkSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            subtypeHash = mobileSubtype.hashCode();
        }
        return result ^ subtypeHash;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
