package unnamed;

/**
 * The plate edit screen's toolbar actions that leave the screen: account is the screen's launcher
 * (closing it), jobKey opens the feedback form about the photo.
 */
public final class FeedbackAction {
    public IntentLauncher2 account;
    public EventSource jobKey;
}
