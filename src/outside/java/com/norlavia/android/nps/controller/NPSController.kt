/*
 * Drives a net promoter score survey screen by resolving the survey model, keeping the user's
 * draft answer in a registry-backed state holder, and wiring the widget's vote, text, submit and
 * close events to it. Each handler reads the current response, changes it and writes it back.
 * Submitting sends the response through the interactor, then closes; both exits hide the keyboard
 * before the router closes.
 */
package com.norlavia.android.nps.controller

import android.text.Editable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.norlavia.android.archy.controller.back.BackButtonController
import com.norlavia.android.nps.model.NPSModel
import com.norlavia.android.nps.model.NPSUserResponse
import errors.ExceptionListener
import keyboard.KeyboardWidget
import navigation.NPSRouter
import state.PlatePreference
import state.StateRegistry
import survey.NPSInteractor
import survey.NPSManager
import ui.NPSWidget
import validation.ResponseValidator

class NPSController(
    private val router: NPSRouter,
    private val interactor: NPSInteractor,
    npsManager: NPSManager,
    widget: NPSWidget,
    private val keyboardWidget: KeyboardWidget,
    slug: String?,
    npsModel: NPSModel?,
    stateRegistry: StateRegistry,
    backButtonController: BackButtonController,
    responseValidator: ResponseValidator?,
    userResponse: String?,
    exceptionListener: ExceptionListener,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    init {
        // A supplied model takes precedence; otherwise slug must be non-null, since the !! throws
        // when both are null.
        val model = npsModel ?: npsManager.findModel(slug!!)

        if (model == null) {
            // With no model, the controller reports the error and closes without binding the
            // widget or registering as a lifecycle observer.
            exceptionListener.onError(IllegalStateException("NPSModel is null!"))
            router.close()
        } else {
            // The initial response pairs the model's slug with the passed-in text, stored under
            // USER_RESPONSE_KEY.
            val userResponseProperty = PlatePreference(
                USER_RESPONSE_KEY,
                NPSUserResponse(model.slug, userResponse),
                stateRegistry
            )
            bindWidget(widget, model, userResponseProperty)
            backButtonController.setBackPressedListener { onBackPressed(userResponseProperty) }
            lifecycle.addObserver(this)
        }
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    private fun close() {
        keyboardWidget.hide()
        router.close()
    }

    private fun bindWidget(
        widget: NPSWidget, model: NPSModel, userResponseProperty: PlatePreference<NPSUserResponse>
    ) {
        with(widget) {
            bindModel(model)
            setOnSubmit {
                val userResponse = userResponseProperty.get()
                interactor.sendResponse(userResponse)
                this@NPSController.close()
            }
            setOnClose {
                this@NPSController.close()
            }
            setOnVoteSelected { voteNumber ->
                val userResponse = userResponseProperty.get()
                // Votes arrive one-based and are stored zero-based: a vote of 1 is saved as
                // position 0, and a vote of 10 as 9.
                userResponse.votePosition = voteNumber - 1

                // Only the first vote expands the text field and rebinds; later votes just update
                // the position.
                if (!userResponse.editTextExpanded) {
                    userResponse.editTextExpanded = true
                    bindResponse(userResponse)
                }
                userResponseProperty.set(userResponse)
            }
            setResponseWatcher { text -> updateUserResponse(userResponseProperty, text) }
            // Binds the holder's current response so the widget starts from that state.
            bindResponse(userResponseProperty.get())
        }
    }

    // The back press is never consumed here.
    private fun onBackPressed(
        userResponseProperty: PlatePreference<NPSUserResponse>
    ): Boolean {
        return false
    }

    private fun updateUserResponse(
        userResponseProperty: PlatePreference<NPSUserResponse>, text: Editable
    ) {
        // Uses the same read, mutate and write-back pattern as the vote handler, storing the whole
        // text on every change.
        val response = userResponseProperty.get()
        response.userResponse = text.toString()
        userResponseProperty.set(response)
    }

    companion object {
        private const val USER_RESPONSE_KEY = "go_go_power_rangers"
    }
}
