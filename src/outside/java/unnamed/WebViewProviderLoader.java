/*
 * Builds the shared ProviderFactory once, when the class loads. A proxy of the boundary interface,
 * backed by a loaded invocation handler, is wrapped in a CompositeDelegate.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

    public static final ProviderFactory providerFactory;

    static {
        ProviderFactory res;
        try {
            InvocationHandler handler = CursorUtil.loadInvocationHandler();
            res = new CompositeDelegate((WebViewProviderFactoryBoundaryInterface) AndroidResourceUtils.newProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures go to rethrow; the null that follows only satisfies definite
            // assignment of res.
            CoroutineMarker.rethrow(e);
            res = null;
        } catch (ClassNotFoundException e) {
            // If the handler's class is missing, a FallbackProviderFactory built with argument 2
            // is used instead.
            res = new FallbackProviderFactory(2);
        }
        providerFactory = res;
    }

}
