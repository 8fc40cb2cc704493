package unnamed;

/**
 * Hands the screens the user's session.
 */
public final class AccountHolder {
    public final UserSession userSession;

    public AccountHolder(UserSession userSession) {
        this.userSession = userSession;
    }

    public UserSession userSession() {
        return userSession;
    }
}
