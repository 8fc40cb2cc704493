package unnamed;

/**
 * The coroutine contexts (main and background) the search screen's work runs on.
 */
public final class CoroutineContexts {
}
