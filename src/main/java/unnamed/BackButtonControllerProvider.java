package unnamed;

/**
 * An activity or fragment whose back-button controller the fragments inside it join.
 */
public interface BackButtonControllerProvider {

    LifecycleCallbackGroup getBackButtonController();
}
