/*
 * Names a channel and the notification channel ids it applies to, and the secondary constructors
 * reduce Channel objects to their id() values in one set.
 */
package com.norlavia.android.pushclient.model

import androidx.annotation.Keep
import j6.Channel

@Keep
class Subscription @JvmOverloads constructor(
    val channelName: String,
    val notificationChannelsIds: Set<String> = emptySet()
) {

    constructor(channelName: String, channel: Channel) : this(channelName, setOf(channel))

    constructor(channelName: String, vararg channels: Channel) : this(channelName, channels.toList())

    /**
     * The single and vararg forms both end here, so two Channels with the same id() yield a
     * one-element set.
     */
    constructor(channelName: String, channels: Collection<Channel>) : this(channelName, channels.map { it.id() }.toSet())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != Subscription::class.java) return false
        other as Subscription

        if (channelName != other.channelName) return false
        if (notificationChannelsIds != other.notificationChannelsIds) return false

        return true
    }

    /**
     * Hashes only the name, consistent with equals, which also compares ids.
     */
    override fun hashCode(): Int {
        return channelName.hashCode()
    }
}
