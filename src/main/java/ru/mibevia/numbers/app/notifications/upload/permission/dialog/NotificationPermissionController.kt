/*
 * Shows a permission dialog when upload notifications are off, and otherwise runs dismissAction
 * right away. The dialog's buttons are wired once, at construction: both buttons hide the dialog
 * and run dismissAction. Allow then also opens app settings or requests the permission.
 */
package ru.mibevia.numbers.app.notifications.upload.permission.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import notification.UploadNotificationManager
import permission.NotificationPermissionDialogRouter
import permission.PermissionDialog
import widget.Widget

class NotificationPermissionController(
    private val permissionDialogWidget: Widget<PermissionDialog>,
    private val uploadNotificationManager: UploadNotificationManager,
    private val notificationPermissionDialogRouter: NotificationPermissionDialogRouter
) : DefaultLifecycleObserver {

    /**
     * Set by the caller before checkPermissionAndRun. While it is null, neither path runs anything
     * after the dialog closes.
     */
    var dismissAction: (() -> Unit)? = null

    fun checkPermissionAndRun() {
        val isEnabled = uploadNotificationManager.isEnabled()
        if (!isEnabled) {
            permissionDialogWidget.show()
        } else {
            dismissAction?.invoke()
        }
    }

    init {
        permissionDialogWidget.events().subscribe { widget: PermissionDialog ->
            widget.onAllowClick {
                permissionDialogWidget.hide()
                dismissAction?.invoke()
                // Settings open when a request can't be made. A request is sent only if none was
                // made yet, so otherwise Allow just closes the dialog.
                if (!uploadNotificationManager.canRequestPermission()) {
                    notificationPermissionDialogRouter.openAppSettings()
                } else if (!uploadNotificationManager.isPermissionRequested()) {
                    notificationPermissionDialogRouter.requestPermission()
                }
            }
            widget.onDenyClick {
                permissionDialogWidget.hide()
                dismissAction?.invoke()
            }
        }
    }
}
