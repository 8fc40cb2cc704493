/*
 * Callback taking a string key and a raw Set value. Each implementation decides what the call
 * does.
 */
package unnamed;

import java.util.Set;

public interface StringSetCallback {
    void accept(String key, Set value);
}
