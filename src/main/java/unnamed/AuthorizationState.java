package unnamed;

/**
 * Whether the user is signed in; the photo actions offer removal of other users' photos only then.
 * The app has no sign-in in the build, so no user is signed in.
 */
public final class AuthorizationState {

    public boolean isAuthorized() {
        return false;
    }
}
