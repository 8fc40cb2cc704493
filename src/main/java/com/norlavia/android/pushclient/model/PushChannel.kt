/*
 * Holds a push channel's name, subscription flag and notification channel ids; equality compares
 * all three.
 */
package com.norlavia.android.pushclient.model

import androidx.annotation.Keep

@Keep
class PushChannel(
    val channelName: String,
    var isSubscribed: Boolean,
    var notificationChannelsIds: Set<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != PushChannel::class.java) return false
        other as PushChannel

        if (isSubscribed != other.isSubscribed) return false
        if (notificationChannelsIds != other.notificationChannelsIds) return false
        if (channelName != other.channelName) return false

        return true
    }

    /**
     * Hashes only the name, so equal instances still match, and changing the flag or ids leaves
     * the hash as it was.
     */
    override fun hashCode(): Int {
        return channelName.hashCode()
    }
}
