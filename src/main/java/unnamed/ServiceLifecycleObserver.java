package unnamed;

/**
 * Follows the service that hosts it from creation to destruction.
 */
public interface ServiceLifecycleObserver {

    void onCreate();

    void onDestroy();
}
