package notification;

/**
 * The state of the upload notifications: whether they are enabled, whether the system may still
 * ask for the permission, and whether it was asked already.
 */
public interface UploadNotificationManager {

    boolean isEnabled();

    boolean canRequestPermission();

    boolean isPermissionRequested();
}
