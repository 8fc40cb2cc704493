/*
 * Ties a camera capture to the lifecycle: onResume starts it and onPause stops it. The running
 * flag keeps repeated resumes from requesting another frame and repeated pauses from calling
 * camera.j() again. camera is lateinit and is first read on the first resume, so it must be
 * assigned before then.
 */
package com.norlavia.android.camera.controller

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bl.c_2
import tl.b_2
import wk.a_2

class FotoapparatLifecycleController : DefaultLifecycleObserver {

    private lateinit var camera: a_2

    private val handler = Handler()
    private var timeoutRunnable: Runnable = Runnable { }

    private var running = false
    private var frameCaptured = false

    private val cameraResult: b_2?
        get() = null

    override fun onResume(owner: LifecycleOwner) {
        startCapture()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopCapture()
    }

    private fun startCapture() {
        if (!running) {
            running = true
            // Reset on each start so that frameCaptured reflects only frames delivered after this
            // start.
            frameCaptured = false
            requestFrame()
        }
        // Posted on every resume, even when capture is already running; stopCapture removes it.
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS)
    }

    private fun requestFrame() {
        camera.i()

        val callback = c_2.k.a()
            .c { frame ->
                frameCaptured = true
                cameraResult
            }
            .a()
        camera.m(callback)
    }

    private fun stopCapture() {
        // Removing the pending runnable first means it cannot run after a pause, even when capture
        // was not running.
        handler.removeCallbacks(timeoutRunnable)
        if (running) {
            running = false
            camera.j()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 1000L
    }
}
