package unnamed;

/**
 * The list session of the upload screen's feed hub; it holds nothing of its own.
 */
public final class SessionPresenter {
}
