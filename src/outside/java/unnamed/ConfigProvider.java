/*
 * Singleton TokenProvider whose getAuthState always returns the EmptyDispatcher coroutine context.
 */
package unnamed;

public final class ConfigProvider implements TokenProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final CoroutineContext getAuthState() {
        return EmptyDispatcher.INSTANCE;
    }
}
