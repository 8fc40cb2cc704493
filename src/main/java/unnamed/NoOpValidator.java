package unnamed;

/**
 * AbstractHandler's DEFAULT: a handler that keeps the default validate (which does nothing) and
 * handles every message by doing nothing.
 */
public final class NoOpValidator extends AbstractHandler {
    @Override
    public void handle(HandlerMessage message) {
    }
}
