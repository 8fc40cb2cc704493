/*
 * Value object that identifies a subscription by system id, channel, token, auth provider and
 * credentials. Equality and hashing cover all five fields, so equal keys collapse in hash sets and
 * maps.
 */
package unnamed;

public final class SubscriptionKey {
    public final String systemId;
    public final String channel;

    public final String token;
    public final String authProvider;
    public final AccountCredentials credentials;

    public SubscriptionKey(String systemId, String channel, String token, String authProvider, AccountCredentials credentials) {
        this.systemId = systemId;
        this.channel = channel;
        this.token = token;
        this.authProvider = authProvider;
        this.credentials = credentials;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> cls = obj != null ? obj.getClass() : null;
            // Comparing the exact class makes null and any other type unequal.
            if (!SubscriptionKey.class.equals(cls)) {
                return false;
            }
            obj.getClass();
            SubscriptionKey subscriptionKey = (SubscriptionKey) obj;
            // systemId, channel, token and credentials are dereferenced directly and must be
            // non-null. authProvider alone may be null, and two null providers count as equal.
            if (systemId.equals(subscriptionKey.systemId) && channel.equals(subscriptionKey.channel) && token.equals(subscriptionKey.token)) {
                String ownAuthProvider = authProvider;
                String otherAuthProvider = subscriptionKey.authProvider;
                boolean sameAuthProvider = false;
                if (ownAuthProvider == null) {
                    if (otherAuthProvider == null) {
                        sameAuthProvider = true;
                    }
                } else if (otherAuthProvider != null) {
                    sameAuthProvider = ownAuthProvider.equals(otherAuthProvider);
                }
                if (sameAuthProvider && credentials.equals(subscriptionKey.credentials)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = HashUtils.combine(HashUtils.combine(systemId.hashCode() * 31, channel, 31), token, 31);
        String str = authProvider;
        // Fields are folded in with the multiplier 31. A null authProvider adds 0, while a
        // non-null one adds the hash of VersionName(authProvider).value before the multiplication
        // and before credentials' hash is added.
        return credentials.hashCode() + ((i2 + (str != null ? new VersionName(str).value.hashCode() : 0)) * 31);
    }
}
