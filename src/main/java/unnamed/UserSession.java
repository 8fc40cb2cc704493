package unnamed;

/**
 * The user's sign-in session as the screens receive it. This build has no sign-in service, so a
 * session is never signed in.
 */
public final class UserSession {
}
