/*
 * Creates notification channel wrappers and keeps them by channel id for later lookup.
 * createChannel builds a Channel whose enabled check is a lambda evaluated each time it is called.
 * The branch used depends on isChannelSupported, and one branch also registers a system
 * notification channel when none with that id exists yet.
 */
package com.norlavia.android.archy.notification

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import channel.Channel
import channel.ChannelFactory
import routing.InRoute
import tracking.Tracker
import java.util.HashMap

internal class ArchyNotificationManager(private val context: Context,
                                        private val inRoute: InRoute,
                                        private val tracker: Tracker?) {

    /**
     * Filled only by createChannel; a second call with the same id replaces the earlier Channel.
     */
    private val channels: MutableMap<String, Channel> = HashMap()

    private val compatManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * The !! makes construction throw if the system service is not returned.
     */
    private val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)!!

    fun areNotificationsEnabled() = compatManager.areNotificationsEnabled()

    fun getChannel(channelId: String) = channels[channelId]

    private val isChannelSupported: Boolean
        get() = false

    fun createChannel(channelFactory: ChannelFactory): Channel {
        val channel: Channel = if (isChannelSupported) {
            // Enabled here means the factory's preference is on and notifications are enabled for
            // the whole app.
            Channel(
                    channelFactory.channelId(),
                    inRoute,
                    compatManager,
                    context,
                    { channelFactory.enabledPreference().get() && compatManager.areNotificationsEnabled() },
                    tracker
            )
        } else {
            // Creates the system channel only when no channel with this id is registered yet.
            if (isChannelMissing(channelFactory)) {
                notificationManager.createNotificationChannel(channelFactory.toNotificationChannel())
            }

            Channel(
                    channelFactory.channelId(),
                    inRoute,
                    compatManager,
                    context,
                    {
                        // The channel is looked up on each check, so a channel that is null or has
                        // importance NONE makes this Channel read as disabled.
                        val notificationChannel = notificationManager.getNotificationChannel(channelFactory.channelId())
                        channelFactory.enabledPreference().get()
                                && notificationChannel != null
                                && notificationChannel.importance > NotificationManager.IMPORTANCE_NONE
                                && compatManager.areNotificationsEnabled()
                    },
                    tracker
            )
        }
        channels[channelFactory.channelId()] = channel
        return channel
    }

    @TargetApi(26)
    private fun isChannelMissing(channelFactory: ChannelFactory): Boolean {
        return notificationManager.getNotificationChannel(channelFactory.channelId()) == null
    }
}
