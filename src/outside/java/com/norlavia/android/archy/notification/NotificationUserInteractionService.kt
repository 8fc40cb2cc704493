/*
 * Handles started intents built by createIntent by checking that the channel id and tag are
 * present, then passing the notification id, payload and creation time to the handler that the
 * channel registry's channel returns for that tag and action source. A missing intent, channel id
 * or tag is reported to the scope's exception listener instead of thrown, while a missing channel
 * or handler is silently ignored. The scope is looked up lazily on first use, so ScopeLocator must
 * hold ArchyNotificationScope by the time the first intent is handled.
 */
package com.norlavia.android.archy.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import j6.ArchyNotificationScope
import jc.ScopeLocator
import java.io.Serializable

class NotificationUserInteractionService : Service() {

    private val scope by lazy { ScopeLocator.get(ArchyNotificationScope::class.java) }

    private val exceptionListener by lazy { scope.exceptionListener }

    /**
     * Handling finishes before stopSelf, so the service lives only for this one intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)

        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            exceptionListener.onException(IllegalArgumentException("Intent is null!"))
            return
        }

        val channelId = intent.getStringExtra(EXTRA_CHANNEL_ID)
        val type = intent.getStringExtra(EXTRA_TAG)

        // Empty strings are rejected like missing ones, and the channel id is checked before the
        // tag, so only the first problem is reported.
        if (channelId.isNullOrEmpty()) {
            exceptionListener.onException(IllegalArgumentException("Channel id is empty!"))
            return
        }

        if (type.isNullOrEmpty()) {
            exceptionListener.onException(IllegalArgumentException("Type is empty!"))
            return
        }

        dispatchAction(channelId, type, intent)
    }

    private fun dispatchAction(channelId: String, type: String, intent: Intent) {
        val channel = scope.channelRegistry.getChannel(channelId)

        // A missing id or creation time reads as 0.
        val id = intent.getIntExtra(EXTRA_ID, 0)
        // No source extra means CONTENT, and a name matching no ActionSource constant makes
        // valueOf throw here.
        val actionFrom =
            intent.getStringExtra(EXTRA_ACTION_FROM)?.let { ActionSource.valueOf(it) }
                ?: ActionSource.CONTENT

        val type2 = intent.getStringExtra(EXTRA_ACTION_TYPE)
        val timeCreated = intent.getLongExtra(EXTRA_TIME_CREATED, 0)

        // Handlers always get a non-null payload, an empty one when none was sent
        val intentBundle: Serializable = intent.getSerializableExtra(EXTRA_BUNDLE) ?: object : Serializable {}

        // CONTENT and DELETE handlers get no action type, while ACTION also needs the action-type
        // extra, so createIntent(..., ActionSource.ACTION, null, ...) reaches no handler.
        when (actionFrom) {
            ActionSource.CONTENT -> {
                val handler = channel?.getContentHandler(type)

                handler?.handle(id, intentBundle, timeCreated)
            }
            ActionSource.DELETE -> {
                val handler = channel?.getDeleteHandler(type)

                handler?.handle(id, intentBundle, timeCreated)
            }
            ActionSource.ACTION -> {
                val handler = channel?.getActionHandler(type) ?: return

                if (type2 == null) {
                    return
                }

                handler.handle(id, type2, intentBundle, timeCreated)
            }
        }
    }

    /**
     * Constant names travel in intents as strings, so renaming one breaks intents already built.
     */
    enum class ActionSource {
        CONTENT,
        DELETE,
        ACTION
    }

    companion object {
        private const val EXTRA_CHANNEL_ID = "extra_channel_id"
        private const val EXTRA_TAG = "extra_tag"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_BUNDLE = "extra_bundle"
        private const val EXTRA_ACTION_TYPE = "extra_action_type"
        private const val EXTRA_ACTION_FROM = "extra_action_from"
        private const val EXTRA_TIME_CREATED = "extra_time_created"

        fun createIntent(
            context: Context,
            tag: String,
            id: Int,
            channelId: String,
            actionFrom: ActionSource,
            actionType: String?,
            bundle: Serializable?
        ): Intent {
            // The creation time is stamped when the intent is built, not when it is delivered, and
            // a null actionType or bundle reads back as null.
            return Intent(context, NotificationUserInteractionService::class.java)
                .putExtra(EXTRA_TAG, tag)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_ACTION_FROM, actionFrom.name)
                .putExtra(EXTRA_ACTION_TYPE, actionType)
                .putExtra(EXTRA_BUNDLE, bundle)
                .putExtra(EXTRA_TIME_CREATED, System.currentTimeMillis())
        }
    }
}
