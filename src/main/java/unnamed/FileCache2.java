package unnamed;

import com.norlavia.android.httpbox.exception.HttpCodeException;

/**
 * Turns a server's answer into its response object: a status other than 200 fails with
 * HttpCodeException, a 200 body is parsed by the parser (a FileCache1). The validator
 * (RemoteConfigValue kind 26) has no check in the build yet; it is only held.
 */
public final class FileCache2 {
    public final FileCache1 parser;
    public final Object validator;

    public FileCache2(FileCache1 parser, Object validator) {
        this.parser = parser;
        this.validator = validator;
    }

    /**
     * The media loader role: validator holds the dispatcher the loads run on.
     */
    public FileCache2(Dispatcher dispatcher) {
        this.parser = null;
        this.validator = dispatcher;
    }

    public MediaLoader createLoader(android.content.Context context, MediaConfig config) {
        return new MediaLoader(context, config, (Dispatcher) validator);
    }

    public Object execute(HttpResult result) {
        try {
            int code = result.response.code();
            if (code != 200) {
                throw new HttpCodeException(code);
            }
            return parser.parse(result.body);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
