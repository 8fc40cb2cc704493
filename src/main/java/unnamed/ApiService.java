package unnamed;

/**
 * Executes API methods and decodes their responses.
 */
public final class ApiService {
    public final RequestExecutor executor;
    public final FileCache2 responseHandler;

    public ApiService(RequestExecutor executor, FileCache2 responseHandler) {
        this.executor = executor;
        this.responseHandler = responseHandler;
    }
}
