package unnamed;

/**
 * What the rows of the upload screen's list do: a plate's click (resultHandler), the done action
 * (retryAction) and the photo's remove click (clickHandler).
 */
public final class SearchCallbacks {
    public CaseDispatcher resultHandler;
    public MenuAction retryAction;
    public ClickDispatcher clickHandler;
}
