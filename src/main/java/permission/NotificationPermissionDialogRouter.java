package permission;

/**
 * Where the notification permission dialog leads: the system permission request, or the app's
 * settings page once the system will not ask again.
 */
public interface NotificationPermissionDialogRouter {

    void requestPermission();

    void openAppSettings();
}
