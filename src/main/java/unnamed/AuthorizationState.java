package unnamed;

/**
 * The user's sign-in state that the upload screen hands its photo actions. The app has no sign-in in
 * the build, and nothing asks this state yet.
 */
public final class AuthorizationState {
}
