/*
 * Holds one push channel's name, subscription flag and set of notification channel ids. The name
 * is fixed, while the flag and the id set can be replaced through setters. Equality compares all
 * three fields, but the hash uses the name alone.
 */
package com.norlavia.android.pushclient.migration.v1;

import java.util.Set;

import unnamed.Objects2;

public final class PushChannel {

    private final String channelName;
    private boolean isSubscribed;
    private Set<String> notificationChannelsIds;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;

        Class<?> class1 = object == null ? null : object.getClass();
        // Requires the exact runtime class, and a null argument maps to a null class, so null or
        // any other type returns false before the cast.
        if (!PushChannel.class.equals(class1)) return false;

        PushChannel pushChannel = (PushChannel) object;

        return this.isSubscribed == pushChannel.isSubscribed &&
                Objects2.areEqual(this.notificationChannelsIds, pushChannel.notificationChannelsIds) &&
                Objects2.areEqual(this.channelName, pushChannel.channelName);
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final Set<String> getNotificationChannelsIds() {
        return this.notificationChannelsIds;
    }

    @Override
    public final int hashCode() {
        // Only the final name is hashed, so equal channels always share a hash and calling the
        // setters never changes it. For example, two "news" channels that differ only in
        // isSubscribed are unequal yet hash alike.
        return this.channelName.hashCode();
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setNotificationChannelsIds(Set<String> notificationChannelsIds) {
        this.notificationChannelsIds = notificationChannelsIds;
    }

    public final void setSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }


    public PushChannel(String channelName, boolean isSubscribed, Set<String> notificationChannelsIds) {
        this.channelName = channelName;
        this.isSubscribed = isSubscribed;
        this.notificationChannelsIds = notificationChannelsIds;
    }
}
