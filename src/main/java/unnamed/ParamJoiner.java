package unnamed;

import java.util.List;

/**
 * Joins parameters into the signature input of a request (AppController.execute): each as
 * "name=value", separated by '&', in the given order.
 */
public final class ParamJoiner {

    public static String join(int kind, List<Param> params) {
        StringBuilder builder = new StringBuilder();
        for (Param param : params) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(param);
        }
        return builder.toString();
    }
}
